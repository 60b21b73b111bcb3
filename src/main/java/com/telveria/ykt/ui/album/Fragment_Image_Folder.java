/*
 * Shows every image folder found by the media scan as a list with sticky headers, and reports a
 * tapped folder's path to the host activity. The folders are loaded again each time the view is
 * created, which includes each return from the image grid, because the host replaces fragments in
 * its container. The header titles are the folder names, in the same order as the folders, so each
 * row's header is its own name.
 */
package com.telveria.ykt.ui.album;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telveria.ykt.R;
import com.telveria.ykt.framework.gallery.ImageFolder;
import com.telveria.ykt.framework.gallery.MediaScanUtils;
import com.telveria.ykt.framework.widget.recycler.LoadMoreSwipeRefreshLayout;
import com.telveria.ykt.framework.widget.recycler.StickyHeadersBuilder;
import com.telveria.ykt.framework.widget.recycler.StickyHeadersItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Image_Folder extends Fragment {

    /**
     * Parallel to folderNames: entry i of one matches entry i of the other.
     */
    private List<ImageFolder> folders;//用于展示所有的文件夹列表
    private List<String> folderNames;//文件夹名称


    public static Fragment_Image_Folder newInstance() {
        Fragment_Image_Folder f = new Fragment_Image_Folder();

        return f;
    }

    /**
     * Fails fast with a clear message if the host does not implement FolderSelectListener.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (FolderSelectListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnImageFolderSelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_folder, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        folders = MediaScanUtils.loadFolders();
        folderNames = new ArrayList<>();

        for (ImageFolder imageFolder : folders) {
            folderNames.add(imageFolder.getName());
        }

        refreshLayout = view.findViewById(R.id.rv_photo);

        // Created empty, then filled once the decoration and header adapter are wired.
        folderAdapter = new SelectImageFolderAdapter(getActivity(), null);

        ColleagueHeaderAdapter headerAdapter = new ColleagueHeaderAdapter(null);

        // Ties the header adapter to the folder adapter and the recycler view so that headers
        // track the list positions.
        StickyHeadersItemDecoration sectionItemDecoration = new StickyHeadersBuilder()
                .setAdapter(folderAdapter)
                .setRecyclerView(refreshLayout.getRecyclerView())
                .setHeaderAdapter(headerAdapter)
                .build();

        refreshLayout.getRecyclerView().addItemDecoration(sectionItemDecoration);
        refreshLayout.getRecyclerView().setAdapter(folderAdapter);

        // The whole folder list is loaded at once, so pull-to-refresh and paging are turned off.
        refreshLayout.setCanRefresh(false);
        refreshLayout.setCanLoadMore(false);

        headerAdapter.setItems(folderNames);
        folderAdapter.setFolders(folders);
        folderAdapter.setOnFolderClickListener(this::onFolderClick);
    }

    /**
     * Passes the folder path, not its name. A null folder is ignored.
     */
    private void onFolderClick(View view, ImageFolder folder) {
        if (folder != null) {
            listener.onFolderSelected(folder.getPath());
        }
    }

    public interface FolderSelectListener {
        void onFolderSelected(String folder);
    }

    /**
     * Set in onAttach, so it is present by the time the view exists.
     */
    private FolderSelectListener listener;
    private SelectImageFolderAdapter folderAdapter;
    private LoadMoreSwipeRefreshLayout refreshLayout;

}
