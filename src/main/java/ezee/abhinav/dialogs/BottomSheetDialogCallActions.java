/*
 * Shows a bottom sheet with call, message and WhatsApp message rows; a tap on any row passes that
 * row's view id to the host activity's listener and then dismisses the sheet. The listener is
 * taken from the context in onAttach, which the fragment lifecycle runs before onCreateView
 * installs the click handlers.
 */
package ezee.abhinav.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ezee.abhinav.weltavio.R;

public class BottomSheetDialogCallActions extends BottomSheetDialogFragment{

    private BottomSheetListenerNumberActions mListener;
    /**
     * Fragments need a public no-argument constructor so the framework can recreate them after
     * configuration changes.
     */
    public BottomSheetDialogCallActions() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_sheet_number_actions_layout, container, false);
        LinearLayout layout_call = v.findViewById(R.id.layout_call);
        LinearLayout layout_message = v.findViewById(R.id.layout_message);
        LinearLayout layout_whatsapp_msg = v.findViewById(R.id.layout_whatsapp_msg);

        layout_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // v is the clicked row, so its id tells the host which of the three rows was
                // pressed.
                mListener.onButtonClicked(v.getId());
                dismiss();
            }
        });

        layout_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onButtonClicked(v.getId());
                dismiss();
            }
        });

        layout_whatsapp_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onButtonClicked(v.getId());
                dismiss();
            }
        });

        return v;
    }
    /**
     * Must be implemented by the activity that hosts this sheet.
     */
    public interface BottomSheetListenerNumberActions{
        void onButtonClicked(int id);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that does not implement the interface fails here, with the context's text put
            // in front of the message.
            mListener = (BottomSheetListenerNumberActions) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + "must implement bottom sheet listener");
        }
    }
}
