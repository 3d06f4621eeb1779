/*
 * Bottom sheet at 60% of the height for choosing invoice details. A personal invoice needs only a
 * name, while an enterprise invoice also needs an identification number. The personal and unit
 * buttons toggle the selection and show or hide the extra input group, and OK later reads the
 * selected state of binding.personal. OK checks the inputs, reports them through InvoiceCallback
 * and closes. The no-invoice button reports all nulls and closes, and scan only notifies the
 * caller.
 */
package com.mireno.activity.dialog;

import android.content.Context;
import android.view.View;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseBottomDialog;
import com.mireno.activity.databinding.DialogInvoiceBinding;

public class InvoiceDialog extends BaseBottomDialog<DialogInvoiceBinding> {

    /**
     * These strings are the type values passed as the first argument of onInvoiceFilled.
     */
    private static final String ENTER_PRISE = "enterprise";
    public static final String PERSONAL = "personal";
    private final InvoiceCallback callback;

    public InvoiceDialog(Context context, InvoiceCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setListener(this);
        // The dialog starts in personal mode, so the identification group stays hidden until unit
        // is tapped.
        binding.unit.setSelected(false);
        binding.personal.setSelected(true);
        binding.editGroup.setVisibility(View.GONE);
    }

    /**
     * Fills the identification input from outside the dialog; the value is read only when OK is
     * tapped in unit mode.
     */
    public void setIdentificationNumber(String identificationNumber) {
        binding.identificationNumber.setText(identificationNumber);
    }


    @Override
    protected int setupLayoutId() {
        return R.layout.dialog_invoice;
    }

    @Override
    protected int setupTitle() {
        return R.string.invoice;
    }

    @Override
    protected double setupHeightPercent() {
        return 0.6;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.personal:
                binding.unit.setSelected(false);
                binding.personal.setSelected(true);
                binding.unitName.setHint(R.string.fill_name);
                binding.editGroup.setVisibility(View.GONE);
                break;
            case R.id.unit:
                binding.unit.setSelected(true);
                binding.personal.setSelected(false);
                binding.editGroup.setVisibility(View.VISIBLE);
                binding.unitName.setHint(R.string.fill_unit_name);
                break;
            // Scan leaves the dialog open and sends nothing but the notification.
            case R.id.scan:
                if (callback != null) {
                    callback.onScanClicked();
                }
                break;
            case R.id.noInvoice:
                if (callback != null) {
                    // All three arguments are null when no invoice is chosen.
                    callback.onInvoiceFilled(null, null, null);
                }
                cancel();
                break;
            case R.id.ok:
                // Without a callback, OK neither checks the inputs nor closes the dialog.
                if (callback != null) {
                    String unitName = binding.unitName.getText().toString();
                    // Each failed check shows a toast and returns, so the dialog stays open for
                    // the user to correct the field. Personal mode reports (personal, null, name),
                    // and unit mode reports (enterprise, number, name).
                    if (binding.personal.isSelected()) {
                        if (isEmpty(unitName)) {
                            showToast(R.string.fill_name);
                            return;
                        } else {
                            callback.onInvoiceFilled(PERSONAL, null, unitName);
                        }
                    } else {
                        if (isEmpty(unitName)) {
                            showToast(R.string.fill_unit_name);
                            return;
                        } else {
                            String identification = binding.identificationNumber.getText().toString();
                            if (isEmpty(identification)) {
                                showToast(R.string.fill_identification_number);
                                return;
                            } else {
                                callback.onInvoiceFilled(ENTER_PRISE, identification, unitName);
                            }
                        }
                    }
                    cancel();
                }
                break;
        }
    }

    /**
     * type is personal, enterprise or null, and identification is non-null only for enterprise.
     */
    public interface InvoiceCallback {
        void onInvoiceFilled(String type, String identification, String name);

        void onScanClicked();
    }
}
