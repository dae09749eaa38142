package ezee.abhinav.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ezee.abhinav.weltavio.R;

/**
 * Bottom sheet with the three picture actions: camera, gallery and remove photo. The host must
 * implement BottomSheetListenerThree and tells the actions apart by the tapped view's id.
 */
public class BottomSheetDialogThree extends BottomSheetDialogFragment {

    private BottomSheetListenerThree mListener;

    public BottomSheetDialogThree() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_sheet_layout_three, container, false);
        ImageView imgv_camera = v.findViewById(R.id.imgv_camera);
        ImageView imgv_gallery = v.findViewById(R.id.imgv_gallery);
        ImageView imgv_remove_photo = v.findViewById(R.id.imgv_remove_photo);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onButtonClicked(v.getId());
                dismiss();
            }
        };
        imgv_camera.setOnClickListener(listener);
        imgv_gallery.setOnClickListener(listener);
        imgv_remove_photo.setOnClickListener(listener);

        return v;
    }

    public interface BottomSheetListenerThree {
        void onButtonClicked(int id);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            mListener = (BottomSheetListenerThree) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + "must implement bottom sheet listener");
        }
    }
}
