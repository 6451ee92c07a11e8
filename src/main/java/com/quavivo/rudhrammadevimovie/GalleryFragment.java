/*
 * Shows a swipeable gallery of server images and lets the user save one to external storage. On
 * creation it checks the network and starts GalleryWorkerClass. That worker's callback parses the
 * reply with JsonHelperClass into the static gallerylist, which the pager adapter reads. Each
 * page's download button starts DownloadnSaveWorkerClass unless the target file already exists.
 * Both workers report back through this fragment's callbacks, which show a toast.
 */
package com.quavivo.rudhrammadevimovie;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;

public class GalleryFragment extends Fragment implements GalleryWorkerClass.OnFinishLoadingGalleryData
        , DownloadnSaveWorkerClass.OnFinishDownloadingImage
{
    ProgressBar pbar;
    ViewPager viewpager;
    /**
     * Static and replaced on each successful parse. The adapter reads it on every call, so it must
     * stay non-null while a pager uses that adapter.
     */
    public static ArrayList<GalleryModelClass> gallerylist;
    public String imageslist[];
    /**
     * Index of the last selected page; because it is static, the value survives across fragment
     * instances.
     */
    public static int mposition;

    public static String mSubFolderPath = "Gallery";

    public static GalleryFragment newInstance() {
        return new GalleryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_gallery, container, false);
        pbar = (ProgressBar) v.findViewById(R.id.gallery_pbar);
        pbar.getIndeterminateDrawable().setColorFilter(getActivity().getResources().getColor(R.color.accent_color), PorterDuff.Mode.SRC_IN);
        viewpager = (ViewPager) v.findViewById(R.id.gallery_pager);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mposition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Runs on every view creation, so returning to this fragment fetches the list again.
        MakeServerCall();
        return v;
    }

    private void MakeServerCall() {
        // With no network, the spinner is hidden, a toast is shown, and the pager stays empty.
        if (Util.isnetconnected(getActivity())) {
            pbar.setVisibility(View.VISIBLE);
            new GalleryWorkerClass(this).execute();
        } else {
            pbar.setVisibility(View.GONE);
            Toast.makeText(getActivity(), "Please check your internet connection and try again.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void OnSuccess(String output) {
        pbar.setVisibility(View.GONE);
        // A null reply or a list that fails to parse leaves the pager without an adapter and shows
        // no message.
        if (output != null) {
            gallerylist = JsonHelperClass.parsegallery(output);

            if (gallerylist != null) {
                viewpager.setAdapter(new ImageAdapter());
            }
        }
    }

    @Override
    public void OnFailed() {
        pbar.setVisibility(View.GONE);
        // Here and below, the user may have left the screen before the request ended.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "Failed to fetch the data.Please try again after sometime.", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void OnSuccessImageDownload() {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "Image has been successfully downloaded.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void OnFailedImageDownload() {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "Failed to download the image.Please try again after sometime.", Toast.LENGTH_SHORT).show();
        }
    }

    public class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // gallerylist is set here, because the adapter is attached only after a non-null
            // parse.
            return gallerylist.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View v = LayoutInflater.from(container.getContext()).inflate(R.layout.gallery_childlayout, container, false);

            ImageView iv = (ImageView) v.findViewById(R.id.galleryiv);
            Button btn=(Button)v.findViewById(R.id.downloadbtn);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured per page, so each button downloads its own page's
                    // image, not the page currently shown.
                    DownloadImage(gallerylist.get(position).GetImageUrl());
                }
            });
            ImageLoader.getInstance().displayImage(gallerylist.get(position).GetImageUrl(), iv);
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires the root of gallery_childlayout to be a RelativeLayout; any other
            // root throws ClassCastException.
            container.removeView((RelativeLayout) object);
        }
    }

    public void DownloadImage(String url) {
        String root = Environment.getExternalStorageDirectory().toString();
        // Uses the same folder and name rule as DownloadnSaveWorkerClass, so an existing file here
        // is the one that worker would write.
        File myDir = new File(root + "/Rudhrama Devi/Gallery");
        if(!myDir.exists())
        {
            myDir.mkdirs();
        }
            int lastoccurence = url.lastIndexOf('/');
            String fname = url.substring(lastoccurence + 1);
            File file = new File(myDir.getPath() +"/"+ fname);
        // Skips a file that is already present, so repeated taps don't download it again; the
        // worker on its own would overwrite it.
        if (file.exists()) {
            Toast.makeText(getActivity(), "The image has been already downloaded", Toast.LENGTH_SHORT).show();

        } else {
            new DownloadnSaveWorkerClass(this, url).execute(url);
        }
    }


}
