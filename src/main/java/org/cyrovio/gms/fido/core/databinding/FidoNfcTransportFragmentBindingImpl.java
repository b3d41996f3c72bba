/*
 * Binds the NFC transport screen's layout to three variables: a status string, a back-button click
 * listener and an AuthenticatorActivityFragmentData. Each setter stores its value, sets one dirty
 * bit and requests a rebind. executeBindings later takes those bits and clears them under the
 * object lock, then updates only the views whose inputs changed. The status decides whether
 * mboundView3 is shown. The listener goes on button1. The data picks the title text, the body text
 * and its visibility, and whether mboundView4 is shown. Bit 0x8, set by invalidateAll, makes every
 * view refresh.
 */
package org.cyrovio.gms.fido.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.Set;

import org.cyrovio.gms.fido.core.BR;
import org.cyrovio.gms.fido.core.R;
import org.cyrovio.gms.fido.core.transport.Transport;
import org.cyrovio.gms.fido.core.transport.TransportHandlerCallback;

public class FidoNfcTransportFragmentBindingImpl extends FidoNfcTransportFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the animation view is found by its id, and it goes into slot 6 of the seven-slot
        // array; slots 0 to 5 are filled from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fido_nfc_wait_connect_animation, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public FidoNfcTransportFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into a seven-entry array, which the private constructor unpacks
        // by index, so these indices must agree with sViewsWithIds and the layout's tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FidoNfcTransportFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the tags that were needed only to find the bound views during mapping; the
        // animation view was found by id and is not touched.
        this.button1.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Construction ends with every view marked for a first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone matches every mask in executeBindings (0x9,
                // 0xa and 0xc), so the next pass refreshes all views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id. An unknown id returns false and changes nothing, while a known
        // id with a value of the wrong type throws ClassCastException at the cast.
        if (BR.status == variableId) {
            setStatus((String) variable);
        }
        else if (BR.onBackClick == variableId) {
            setOnBackClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.data == variableId) {
            setData((org.cyrovio.gms.fido.core.ui.AuthenticatorActivityFragmentData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatus(@Nullable String Status) {
        this.mStatus = Status;
        synchronized(this) {
            // Bit 0x1 marks the status as changed; executeBindings tests it through mask 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }
    public void setOnBackClick(@Nullable android.view.View.OnClickListener OnBackClick) {
        this.mOnBackClick = OnBackClick;
        synchronized(this) {
            // Bit 0x2 marks the listener as changed; executeBindings tests it through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onBackClick);
        super.requestRebind();
    }
    public void setData(@Nullable org.cyrovio.gms.fido.core.ui.AuthenticatorActivityFragmentData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 marks the data as changed; executeBindings tests it through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given a local field count of 0, so no observable fields are
        // registered and there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock, so a setter that runs during this pass
        // sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String status = mStatus;
        android.view.View.OnClickListener onBackClick = mOnBackClick;
        org.cyrovio.gms.fido.core.ui.AuthenticatorActivityFragmentData data = mData;
        java.lang.String dataAppNameMboundView2ResourcesGetStringFidoWelcomeBodyDataAppName = null;
        java.lang.String dataAppNameMboundView1ResourcesGetStringFidoWelcomeTitleDataAppName = null;
        boolean statusStatusWaitingForDevice = false;
        int statusStatusWaitingForDeviceViewVISIBLEViewGONE = 0;
        java.lang.String mboundView1AndroidStringFidoNfcTitleMboundView1AndroidStringFidoWelcomeTitle = null;
        boolean dataFirst = false;
        java.lang.String dataAppName = null;
        Set<Transport> dataSupportedTransports = null;
        boolean dataSupportedTransportsSizeGt1 = false;
        int dataSupportedTransportsSizeGt1ViewVISIBLEViewGONE = 0;
        int dataFirstViewVISIBLEViewGONE = 0;

        // Recomputed only when the status changed or everything was invalidated.
        if ((dirtyFlags & 0x9L) != 0) {
                // read status == STATUS_WAITING_FOR_DEVICE (reference comparison)
                statusStatusWaitingForDevice = status == TransportHandlerCallback.getSTATUS_WAITING_FOR_DEVICE();
            if((dirtyFlags & 0x9L) != 0) {
                if(statusStatusWaitingForDevice) {
                        // Bits 0x40 and 0x80 record which branch was taken; they exist only in the
                        // local copy and are never written back to mDirtyFlags.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read status == STATUS_WAITING_FOR_DEVICE ? View.VISIBLE : View.GONE
                statusStatusWaitingForDeviceViewVISIBLEViewGONE = ((statusStatusWaitingForDevice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Null data leaves dataFirst false, dataAppName null and the transport set null. The code
        // below treats that as the not-first case with zero transports: the NFC title, a hidden
        // body and a hidden mboundView4.
        if ((dirtyFlags & 0xcL) != 0) {


                if (data != null) {
                    // read data.isFirst()
                    dataFirst = data.isFirst();
                    // read data.getAppName()
                    dataAppName = data.getAppName();
                    // read data.getSupportedTransports()
                    dataSupportedTransports = data.getSupportedTransports();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(dataFirst) {
                        // 0x200 gates the lookup of the app-name welcome title further down.
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
                // read data.isFirst() ? View.VISIBLE : View.GONE
                dataFirstViewVISIBLEViewGONE = ((dataFirst) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read @string/fido_welcome_body with data.getAppName()
                dataAppNameMboundView2ResourcesGetStringFidoWelcomeBodyDataAppName = mboundView2.getResources().getString(R.string.fido_welcome_body, dataAppName);
                // read data.getSupportedTransports().size() > 1
                dataSupportedTransportsSizeGt1 = (dataSupportedTransports!= null ? dataSupportedTransports.size() : 0) > 1;
                if((dirtyFlags & 0xcL) != 0) {
                    if(dataSupportedTransportsSizeGt1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read data.getSupportedTransports().size() > 1 ? View.VISIBLE : View.GONE
                dataSupportedTransportsSizeGt1ViewVISIBLEViewGONE = ((dataSupportedTransportsSizeGt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Reached only when data.isFirst() was true in this pass, so the app-name title is not
        // formatted when the NFC title will be used.
        if ((dirtyFlags & 0x200L) != 0) {

                // read @string/fido_welcome_title with data.getAppName()
                dataAppNameMboundView1ResourcesGetStringFidoWelcomeTitleDataAppName = mboundView1.getResources().getString(R.string.fido_welcome_title, dataAppName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // read data.isFirst() ? @string/fido_welcome_title : @string/fido_nfc_title
                mboundView1AndroidStringFidoNfcTitleMboundView1AndroidStringFidoWelcomeTitle = ((dataFirst) ? (dataAppNameMboundView1ResourcesGetStringFidoWelcomeTitleDataAppName) : (mboundView1.getResources().getString(R.string.fido_nfc_title)));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null listener here removes any earlier click handler from button1.
            this.button1.setOnClickListener(onBackClick);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // View writes come after all values are computed, and each group runs only if its bits
            // were set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringFidoNfcTitleMboundView1AndroidStringFidoWelcomeTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataAppNameMboundView2ResourcesGetStringFidoWelcomeBodyDataAppName);
            this.mboundView2.setVisibility(dataFirstViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(dataSupportedTransportsSizeGt1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Shown only while status is the same reference as the waiting-for-device constant;
            // any other reference hides it.
            this.mboundView3.setVisibility(statusStatusWaitingForDeviceViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
