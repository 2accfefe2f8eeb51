/*
 * Holds ad-attribution strings parsed from a JSON object. fromJson copies twelve JSON keys, some
 * snake_case, into the twelve fields.
 */
package app.oblano.init;

import org.json.JSONObject;

@SuppressWarnings("SpellCheckingInspection")
final class AdParams {
    String content;
    String cid;
    String aid;
    String cpid;
    String channel;
    String ma;
    String promotionName;
    String adCpName;      // "ad_cpname"
    String adAName;
    String projectName;
    String jKey;           // "jkey"
    String jAppKey;        // "jappkey"

    // 从 JSON 解析
    static AdParams fromJson(JSONObject o) {
        AdParams p = new AdParams();
        // isNull is true both for a missing key and for JSON null, so either case becomes Java
        // null rather than optString's empty string. A non-string value becomes its string form,
        // so 42 becomes "42".
        p.ma = o.isNull("ma") ? null : o.optString("ma");
        p.channel = o.isNull("channel") ? null : o.optString("channel");
        p.cpid = o.isNull("cpid") ? null : o.optString("cpid");
        p.aid = o.isNull("aid") ? null : o.optString("aid");
        p.cid = o.isNull("cid") ? null : o.optString("cid");
        p.promotionName = o.isNull("promotion_name") ? null : o.optString("promotion_name");
        p.projectName = o.isNull("project_name") ? null : o.optString("project_name");
        p.adCpName = o.isNull("ad_cpname") ? null : o.optString("ad_cpname");
        p.adAName = o.isNull("ad_aname") ? null : o.optString("ad_aname");
        p.content = o.isNull("content") ? null : o.optString("content");
        p.jKey = o.isNull("jkey") ? null : o.optString("jkey");
        p.jAppKey = o.isNull("jappkey") ? null : o.optString("jappkey");
        return p;
    }
}
