/*
 * Hosts the login UI in a full-screen dialog. LoginViewHolder builds the UI, this dialog is passed
 * to it as host, and an optional receipt id is forwarded to it. The holder's close action
 * dismisses the dialog.
 */
package ru.telrotix.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.telrotix.app.R;
import ru.telrotix.app.viewholders.LoginViewHolder;

public class LoginDialogFragment extends BaseFullScreenDialogFragment {
    private static final String RECEIPT_ID = "receipt_id";

    private int mReceiptId;

    public static LoginDialogFragment newInstance() {
        // -1 is stored as the receipt id when the login is not tied to a receipt.
        return newInstance(-1);
    }

    public static LoginDialogFragment newInstance(int receiptId) {
        LoginDialogFragment fragment = new LoginDialogFragment();

        Bundle args = new Bundle();
        args.putInt(RECEIPT_ID, receiptId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // If arguments are absent, mReceiptId keeps its default 0, not -1.
            mReceiptId = arguments.getInt(RECEIPT_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_dialog, container, false);

        LoginViewHolder loginViewHolder = new LoginViewHolder(view, getActivity(), this);
        loginViewHolder.setOnCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismissAllowingStateLoss lets the dialog close without throwing even if the
                // activity has already saved its state.
                dismissAllowingStateLoss();
            }
        });
        // This forwards the receipt id from the arguments, or -1 when none was given.
        loginViewHolder.setReceiptId(mReceiptId);

        return loginViewHolder.getView();
    }
}
