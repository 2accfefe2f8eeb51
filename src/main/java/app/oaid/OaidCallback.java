package app.oaid;

/** Answer of a vendor OAID lookup (IdProvider): whether the vendor service is there, and the id. */
public interface OaidCallback {
    void onResult(boolean supported, String id);
}
