/*
 * Holds the views of the settings screen so its code can fill the user row, the VIP area and the
 * list by field. bind takes an already inflated root, looks up thirteen children by id under it
 * and passes them with the root to the constructor, and getRoot returns that root. Nothing here
 * inflates the layout, so the caller supplies a root whose top element is a LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brarevo.zallevan.R;

/**
 * The settings screen: close, user row, VIP area, the rows and the message badge.
 */
public final class SettingsLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView avatar;
    /**
     * A Material ShapeableImageView, so its outline shape, such as rounded corners, comes from its
     * shape appearance rather than from this class.
     */
    @NonNull
    public final ShapeableImageView userAvatar;
    @NonNull
    public final TextView tvNickName;
    @NonNull
    public final TextView tvPersonInfo;
    @NonNull
    public final TextView tvVipStatus;
    @NonNull
    public final TextView tvVipExpire;
    @NonNull
    public final TextView tvVipTip;
    @NonNull
    public final ImageView vipBadge;
    /**
     * vipGroup and nickNameRow are LinearLayouts, so callers can hide a whole group or add
     * children to it in one call.
     */
    @NonNull
    public final LinearLayout vipGroup;
    @NonNull
    public final LinearLayout nickNameRow;
    @NonNull
    public final TextView openVipButton;
    /**
     * The RecyclerView shows nothing until a caller gives it an adapter and a layout manager.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView notifyItem;

    public SettingsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView avatar, @NonNull ShapeableImageView userAvatar, @NonNull TextView tvNickName, @NonNull TextView tvPersonInfo, @NonNull TextView tvVipStatus, @NonNull TextView tvVipExpire, @NonNull TextView tvVipTip, @NonNull ImageView vipBadge, @NonNull LinearLayout vipGroup, @NonNull LinearLayout nickNameRow, @NonNull TextView openVipButton, @NonNull RecyclerView recyclerView, @NonNull ImageView notifyItem) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.userAvatar = userAvatar;
        this.tvNickName = tvNickName;
        this.tvPersonInfo = tvPersonInfo;
        this.tvVipStatus = tvVipStatus;
        this.tvVipExpire = tvVipExpire;
        this.tvVipTip = tvVipTip;
        this.vipBadge = vipBadge;
        this.vipGroup = vipGroup;
        this.nickNameRow = nickNameRow;
        this.openVipButton = openVipButton;
        this.recyclerView = recyclerView;
        this.notifyItem = notifyItem;
    }

    @NonNull
    public static SettingsLayoutBinding bind(@NonNull View root) {
        // The cast throws ClassCastException if the root is not a LinearLayout; the lookups follow
        // the constructor's parameter order, so any reordering here must be matched there.
        return new SettingsLayoutBinding((LinearLayout) root,
                root.findViewById(R.id.avatar),
                root.findViewById(R.id.user_avatar),
                root.findViewById(R.id.tv_nick_name),
                root.findViewById(R.id.tv_person_info),
                root.findViewById(R.id.tv_vip_status),
                root.findViewById(R.id.tv_vip_expire),
                root.findViewById(R.id.tv_vip_tip),
                root.findViewById(R.id.vip_badge),
                root.findViewById(R.id.vip_group),
                root.findViewById(R.id.nick_name_row),
                root.findViewById(R.id.open_vip_button),
                root.findViewById(R.id.recycler_view),
                root.findViewById(R.id.notify_item));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
