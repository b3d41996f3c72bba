/*
 * Turns a layout id and its inflated root view into the binding object for that layout, covering
 * four fido.core fragment layouts. getDataBinder first picks the layout by id and then requires
 * the root view's tag to equal that layout's tag string before it builds the binding. A known id
 * with any other tag, null included, ends in the exception at the bottom, while an unknown id
 * returns null.
 */
package androidx.databinding;

import android.view.View;

import org.cyrovio.gms.fido.core.R;
import org.cyrovio.gms.fido.core.databinding.FidoNfcTransportFragmentBindingImpl;
import org.cyrovio.gms.fido.core.databinding.FidoPinFragmentBindingImpl;
import org.cyrovio.gms.fido.core.databinding.FidoQrCodeFragmentBindingImpl;
import org.cyrovio.gms.fido.core.databinding.FidoSignInSelectionFragmentBindingImpl;

/**
 * The app's binding mapper, which DataBindingUtil creates: the data-binding layouts of fido.core and their
 * binding classes. The root of each must carry the tag layout/NAME_0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.fido_nfc_transport_fragment) {
      if ("layout/fido_nfc_transport_fragment_0".equals(tag)) {
        return new FidoNfcTransportFragmentBindingImpl(component, view);
      }
    } else if (layoutId == R.layout.fido_pin_fragment) {
      if ("layout/fido_pin_fragment_0".equals(tag)) {
        return new FidoPinFragmentBindingImpl(component, view);
      }
    } else if (layoutId == R.layout.fido_qr_code_fragment) {
      if ("layout/fido_qr_code_fragment_0".equals(tag)) {
        return new FidoQrCodeFragmentBindingImpl(component, view);
      }
    } else if (layoutId == R.layout.fido_sign_in_selection_fragment) {
      if ("layout/fido_sign_in_selection_fragment_0".equals(tag)) {
        return new FidoSignInSelectionFragmentBindingImpl(component, view);
      }
    } else {
      // Only ids outside these four layouts return null; every matched id either returns a binding
      // or throws.
      return null;
    }
    // Reached only when the id matched but the tag did not, for example a pin layout whose root is
    // tagged layout/fido_pin_fragment_1.
    throw new IllegalArgumentException("The tag of " + view.getResources().getResourceEntryName(layoutId)
        + " is invalid. Received: " + tag);
  }
}
