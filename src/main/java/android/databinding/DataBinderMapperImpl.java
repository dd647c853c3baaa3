/*
 * Turns a layout resource id into the binding object for a view already inflated from that layout.
 * getDataBinder is the single entry point: each known id calls the matching binding class's bind
 * with the view and the data binding component, and any other id yields null. The ids come from
 * R.layout and must be compile-time constants, because Java accepts only constant expressions as
 * case labels.
 */
package android.databinding;

import android.view.View;

import com.galrivan.CamThachCompany.R;
import com.galrivan.CamThachCompany.databinding.BirthdayItemFragmentBinding;
import com.galrivan.CamThachCompany.databinding.CartFragmentBinding;
import com.galrivan.CamThachCompany.databinding.CartItemBinding;
import com.galrivan.CamThachCompany.databinding.CategoryFragmentBinding;
import com.galrivan.CamThachCompany.databinding.ChangePasswordActivityBinding;
import com.galrivan.CamThachCompany.databinding.ChangePasswordFragmentBinding;
import com.galrivan.CamThachCompany.databinding.CommonListItemBinding;
import com.galrivan.CamThachCompany.databinding.GenderItemFragmentBinding;
import com.galrivan.CamThachCompany.databinding.GetWareHouseFragmentBinding;
import com.galrivan.CamThachCompany.databinding.IcCloseBinding;
import com.galrivan.CamThachCompany.databinding.NotesDialogBinding;
import com.galrivan.CamThachCompany.databinding.NotesUpdateDialogBinding;
import com.galrivan.CamThachCompany.databinding.NotificationFragmentBinding;
import com.galrivan.CamThachCompany.databinding.NotificationItemBinding;
import com.galrivan.CamThachCompany.databinding.NotificationLayoutBinding;
import com.galrivan.CamThachCompany.databinding.OrderActivityBinding;
import com.galrivan.CamThachCompany.databinding.OrderDetailsFragmentBinding;
import com.galrivan.CamThachCompany.databinding.OrderDialogFragmentBinding;
import com.galrivan.CamThachCompany.databinding.OrderFragmentBinding;
import com.galrivan.CamThachCompany.databinding.PaddingTopLayoutBinding;
import com.galrivan.CamThachCompany.databinding.PatternEditFieldItemFragmentBinding;
import com.galrivan.CamThachCompany.databinding.PayOrderFragmentBinding;
import com.galrivan.CamThachCompany.databinding.ProductItemBinding;
import com.galrivan.CamThachCompany.databinding.ProfileFragmentBinding;
import com.galrivan.CamThachCompany.databinding.ProfileItemFragmentBinding;
import com.galrivan.CamThachCompany.databinding.ProfileLastFirstNameItemFragmentBinding;
import com.galrivan.CamThachCompany.databinding.QtyFragmentBinding;
import com.galrivan.CamThachCompany.databinding.RegisterFragmentBinding;
import com.galrivan.CamThachCompany.databinding.RegisterItemFragmentBinding;
import com.galrivan.CamThachCompany.databinding.SiteOrderFragmentBinding;
import com.galrivan.CamThachCompany.databinding.TransportOrderFragmentBinding;
import com.galrivan.CamThachCompany.databinding.WareHouseItemFragmentBinding;

/**
 * The app's mapper from a layout id to its binding class, as the data binding compiler would
 * generate it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The view must be the root of the layout named by layoutId; bindingComponent is handed on
     * unchanged to the binding, which uses it for its binding adapters.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Every case returns at once, so no case falls through into the next.
        switch (layoutId) {
            case R.layout.birthday_item_fragment:
                return BirthdayItemFragmentBinding.bind(view, bindingComponent);
            case R.layout.cart_fragment:
                return CartFragmentBinding.bind(view, bindingComponent);
            case R.layout.cart_item:
                return CartItemBinding.bind(view, bindingComponent);
            case R.layout.category_fragment:
                return CategoryFragmentBinding.bind(view, bindingComponent);
            // ChangePasswordActivity inflates this layout as its content view and places
            // ChangePasswordFragment into the binding's root.
            case R.layout.change_password_activity:
                return ChangePasswordActivityBinding.bind(view, bindingComponent);
            case R.layout.change_password_fragment:
                return ChangePasswordFragmentBinding.bind(view, bindingComponent);
            case R.layout.common_list_item:
                return CommonListItemBinding.bind(view, bindingComponent);
            case R.layout.gender_item_fragment:
                return GenderItemFragmentBinding.bind(view, bindingComponent);
            case R.layout.get_ware_house_fragment:
                return GetWareHouseFragmentBinding.bind(view, bindingComponent);
            case R.layout.ic_close:
                return IcCloseBinding.bind(view, bindingComponent);
            case R.layout.notes_dialog:
                return NotesDialogBinding.bind(view, bindingComponent);
            case R.layout.notes_update_dialog:
                return NotesUpdateDialogBinding.bind(view, bindingComponent);
            // NotificationActivity inflates this layout into the root of notification_layout,
            // attached at once, and reaches its list, progress bar, no-data text and reload button
            // through the binding's content field.
            case R.layout.notification_fragment:
                return NotificationFragmentBinding.bind(view, bindingComponent);
            // One row of NotificationActivity's list; the row's view model is a NotificationDto,
            // and its tvNoti text is set by hand from the title and message.
            case R.layout.notification_item:
                return NotificationItemBinding.bind(view, bindingComponent);
            // The outer content view of NotificationActivity; only its root is used, as the parent
            // of notification_fragment.
            case R.layout.notification_layout:
                return NotificationLayoutBinding.bind(view, bindingComponent);
            case R.layout.order_activity:
                return OrderActivityBinding.bind(view, bindingComponent);
            case R.layout.order_details_fragment:
                return OrderDetailsFragmentBinding.bind(view, bindingComponent);
            case R.layout.order_dialog_fragment:
                return OrderDialogFragmentBinding.bind(view, bindingComponent);
            case R.layout.order_fragment:
                return OrderFragmentBinding.bind(view, bindingComponent);
            case R.layout.padding_top_layout:
                return PaddingTopLayoutBinding.bind(view, bindingComponent);
            case R.layout.pattern_edit_field_item_fragment:
                return PatternEditFieldItemFragmentBinding.bind(view, bindingComponent);
            case R.layout.pay_order_fragment:
                return PayOrderFragmentBinding.bind(view, bindingComponent);
            // product_item, cart_item and common_list_item are row layouts, bound the same way as
            // whole screens; the mapper does not tell rows from screens.
            case R.layout.product_item:
                return ProductItemBinding.bind(view, bindingComponent);
            case R.layout.profile_fragment:
                return ProfileFragmentBinding.bind(view, bindingComponent);
            case R.layout.profile_item_fragment:
                return ProfileItemFragmentBinding.bind(view, bindingComponent);
            case R.layout.profile_last_first_name_item_fragment:
                return ProfileLastFirstNameItemFragmentBinding.bind(view, bindingComponent);
            case R.layout.qty_fragment:
                return QtyFragmentBinding.bind(view, bindingComponent);
            case R.layout.register_fragment:
                return RegisterFragmentBinding.bind(view, bindingComponent);
            case R.layout.register_item_fragment:
                return RegisterItemFragmentBinding.bind(view, bindingComponent);
            case R.layout.site_order_fragment:
                return SiteOrderFragmentBinding.bind(view, bindingComponent);
            case R.layout.transport_order_fragment:
                return TransportOrderFragmentBinding.bind(view, bindingComponent);
            // The cases follow the alphabetical order of the layout names; a new layout with data
            // binding needs its own case here, or it comes back null.
            case R.layout.ware_house_item_fragment:
                return WareHouseItemFragmentBinding.bind(view, bindingComponent);
        }
        // A layout not listed above, such as web_view_order_fragment, which WebViewOrderFragment
        // inflates with a plain inflater, has no binding here and gets null, so callers must
        // handle null.
        return null;
    }
}
