/*
 * Pages through a list of gallery images in a ViewPager, one ImageFragment per page. The list
 * comes from the "images" parcelable argument in onCreateView. The fragment then serves as the
 * FragmentProvider for a TabPagerAdapter, which asks it for the page count and builds each page
 * through getFragment.
 */
package de.elmenex.messeapp.core.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.fragments.tabs.TabPagerAdapter;
import de.elmenex.messeapp.core.fragments.detailpage.GalleryImage;

import java.util.ArrayList;

public class ImageGalleryFragment extends BaseFragment implements FragmentProvider {

    private ArrayList<GalleryImage> images;

    private View rootView;
    private ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.imagegallery_viewpager, container, false);

        Bundle args = getArguments();

        images = args.getParcelableArrayList("images");

        // Runs after images is read, because the adapter asks for getCount as soon as it is
        // attached.
        injectMembers();

        return rootView;
    }

    private void injectMembers() {
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);

        // Uses the child fragment manager, so the page fragments are owned by this fragment and
        // not by the activity.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), this);
        viewPager.setAdapter(tabPagerAdapter);
    }

    @Override
    public Fragment getFragment(int position) {
        // Builds a new fragment on every call. The position must be below images.size().
        GalleryImage image = images.get(position);
        return createImageFragment(image);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    private ImageFragment createImageFragment(GalleryImage image) {
        Bundle args = new Bundle();

        args.putString("pi_pageTitle", image.label);
        // The image's subtitle field is used as the image URL. The resource id of 0 forces
        // ImageFragment to load from that URL.
        args.putString("imageUrl", image.subtitle);
        args.putInt("imageResId", 0);
        args.putInt("backgroundColor", Color.WHITE);
        // Stops each page from setting its own title while it is shown inside the gallery.
        args.putBoolean("setPageTitle", false);

        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
