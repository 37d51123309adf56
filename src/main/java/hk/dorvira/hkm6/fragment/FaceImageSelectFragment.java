/*
 * Shows a grid of face images eight columns wide and passes each tap back to the faceImageBase it
 * was given. newInstance puts two strings in the arguments but sets the image source directly on
 * the instance, so setFaceImageBase has to happen before onActivityCreated. There the face list is
 * taken from that source and wrapped in a RecyclerViewFaceImageAdapter, with this fragment
 * registered as its click listener. A click position goes on to the source's OnClickEven.
 */
package hk.dorvira.hkm6.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.adapter.RecyclerViewFaceImageAdapter;
import hk.dorvira.hkm6.bean.faceimage.faceImageBase;

import java.util.ArrayList;
import java.util.List;

public class FaceImageSelectFragment extends Fragment implements RecyclerViewFaceImageAdapter.FaceImageClickListener{

    private static  final String ARG_PARAM1 = "param1";
    private static  final String ARG_PARAM2 = "param2";

    private String paramOne;
    private String paramTwo;
    /**
     * Supplies the face data and receives click positions; held only in this field, not in the
     * arguments bundle.
     */
    private faceImageBase faceImageSource;


    @BindView(R.id.recyclerView_face)
    RecyclerView recyclerViewFace;
    Unbinder binding;

    RecyclerViewFaceImageAdapter adapter;
    List faces = new ArrayList();

    /**
     * Without a source, faces stays the empty list set at construction, so the grid shows nothing.
     */
    private void loadFaces(){
        if(faceImageSource != null){
            faces = faceImageSource.getFaceData();
        }
    }

    public static FaceImageSelectFragment newInstance(String paramOne, String paramTwo, faceImageBase faceMy) {

        FaceImageSelectFragment fragment = new FaceImageSelectFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, paramOne);
        args.putString(ARG_PARAM2, paramTwo);

        fragment.setArguments(args);
        fragment.setFaceImageBase(faceMy);

        return fragment;
    }

    @Override
    public void onFaceClick(View view, int position) {
        if(faces != null){
            // Only the position is forwarded; what happens for it is decided by the source's
            // OnClickEven.
            faceImageSource.OnClickEven(position);
        }
    }

    public void setFaceImageBase(faceImageBase faceBaseMy){
        faceImageSource = faceBaseMy;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadFaces();
        adapter = new RecyclerViewFaceImageAdapter(getContext(),faces);
        adapter.setListener(this);
        // The 8 sets the column count: 20 faces fill two full rows and four cells of a third.
        recyclerViewFace.setLayoutManager(new GridLayoutManager(getContext(), 8));
        recyclerViewFace.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            paramOne = getArguments().getString(ARG_PARAM1);
            paramTwo = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_face_image_select,container,false);
        binding = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        binding.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
