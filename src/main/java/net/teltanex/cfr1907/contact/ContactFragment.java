/*
 * Shows the contact screen: a map pinned at a fixed latitude and longitude, with buttons that zoom
 * the map, open directions in Google Maps, offer two numbers to dial, open the website, and fold
 * or unfold an info panel. The map is built in onResume only while no GoogleMap is held.
 * getMapAsync later calls onMapReady, which stores the map, hooks up info-window clicks and places
 * the pin, so zoom can only work after that callback. The panel animates between its two states,
 * and expand grows back toward the pixel height that collapse recorded.
 */
package net.teltanex.cfr1907.contact;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.base.BaseFragment;

public class ContactFragment extends BaseFragment implements OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener {

	/**
	 * Null until onMapReady delivers it; onResume uses that to decide whether to build the map
	 * fragment, and the zoom button checks it before zooming.
	 */
	private GoogleMap map;

	/**
	 * Holds which way the next toggle click goes; onCreateView resets it to true for every new
	 * view, so the first click always collapses.
	 */
	private boolean bottomInfoExpanded;
	/**
	 * Pixel height the panel had when collapse last ran; expand grows back toward it, so the value
	 * only has meaning after a collapse.
	 */
	private int bottomInfoHeight;

	private View bottomInfo;
	private ImageView toggleIcon;

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		bottomInfoExpanded = true;
		View view = inflater.inflate(R.layout.fragment_contact, container, false);

		view.findViewById(R.id.contact_zoom_to_pin).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// map is only set once onMapReady has delivered it; before that there is nothing to zoom.
				if (map != null)
					zoom();
			}
		});

		view.findViewById(R.id.contact_directions).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Builds a map query for the fixed point, labelled with the contact title string,
				// and sends it to the Google Maps activity by class name rather than to any app
				// that can view the URI; onInfoWindowClick sends the same query.
				String uri = "http://maps.google.com/maps?" + "q=loc:"+String.valueOf(46.780250)+","+String.valueOf(23.579152)+" (" + getString(R.string.contact_title) + ")";
				Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
				intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
				startActivity(intent);
			}
		});

		view.findViewById(R.id.contact_call).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each of the two dialog buttons carries one number; ACTION_DIAL opens the dialer
				// with that number filled in and places no call.
				new AlertDialog.Builder(getContext())
						.setTitle(R.string.contact_call)
						.setPositiveButton("+ 40 200 00 00 01", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							    Intent i = new Intent(Intent.ACTION_DIAL);
							    i.setData(Uri.parse("tel:+ 40 200 00 00 01"));
							    startActivity(i);
							}
						})
						.setNegativeButton("+ 40 200 00 00 02", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							    Intent i = new Intent(Intent.ACTION_DIAL);
							    i.setData(Uri.parse("tel:+ 40 200 00 00 02"));
							    startActivity(i);
							}
						})
						.show();
			}
		});

		view.findViewById(R.id.contact_web).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://football-club.example/"));
				startActivity(i);
			}
		});

		view.findViewById(R.id.contact_toggle_bottom_info).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag flips before the animation starts, so a second click during an
				// animation starts the opposite one.
				if (bottomInfoExpanded) {
					bottomInfoExpanded = false;
					collapse(bottomInfo);
					toggleIcon.setImageResource(R.drawable.ic_show_more);
				} else {
					bottomInfoExpanded = true;
					expand(bottomInfo);
					toggleIcon.setImageResource(R.drawable.ic_hide_details);
				}
			}
		});

		// These are looked up after the listeners are attached, but before the view is returned,
		// so they are set before any click can arrive.
		bottomInfo = view.findViewById(R.id.contact_info_container);
		toggleIcon = view.findViewById(R.id.contact_toggle_icon);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// onMapReady sets the field, so resumes after the map has arrived skip building another
		// map fragment.
		if (map == null) {
			setupMap();
		}
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		// The field is set before addPinAndZoom because both zoom and the marker code read it.
		map = googleMap;
		map.setOnInfoWindowClickListener(this);
		addPinAndZoom();
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
		String uri = "http://maps.google.com/maps?" + "q=loc:"+String.valueOf(46.780250)+","+String.valueOf(23.579152)+" (" + getString(R.string.contact_title) + ")";
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
		intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
		startActivity(intent);
	}

	private void setupMap() {
	    SupportMapFragment mapFragment = SupportMapFragment.newInstance();
	    // The new map fragment replaces whatever the container holds, through this fragment's own
	    // manager; getMapAsync then calls onMapReady on the main thread once the map is ready.
	    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
	    fragmentTransaction.replace(R.id.contact_map_container, mapFragment, mapFragment.getClass().getSimpleName());
	    fragmentTransaction.commit();
	    mapFragment.getMapAsync(this);
	}

	private void addPinAndZoom() {
		// The marker carries the contact title and the address string as its info-window snippet;
		// tapping that window reaches onInfoWindowClick.
		zoom();
		map.addMarker(new MarkerOptions()
				.position(new LatLng(46.779839, 23.579130))
				.title(getString(R.string.contact_title))
				.snippet(getString(R.string.contact_address_pin))
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_logo_pin)));
	}

	void zoom() {
		// The Location only holds the latitude and longitude; the provider name is not used here.
		Location loc = new Location("gps");
		loc.setLatitude(46.780250);
            	loc.setLongitude(23.579152);
            	float zoomLevel = 13.0f;
            	map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(loc.getLatitude(), loc.getLongitude()), zoomLevel));

            	// Zoom in, animating the camera.
            	CameraPosition cameraPosition = new CameraPosition.Builder()
            	    .target(new LatLng(loc.getLatitude(), loc.getLongitude()))      // Sets the center of the map
            	    .zoom(14)                   // Sets the zoom
            	    .build();                   // Creates a CameraPosition from the builder
            	// Issued right after the zoom-13 animation, so the camera ends centred on the same
            	// point at zoom 14.
            	map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
	}

    void expand(final View panel) {
    	// The panel is measured, then shrunk to 1 pixel and made visible, so the first frame
    	// starts from almost nothing rather than at full size.
    	panel.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        panel.getLayoutParams().height = 1;
        panel.setVisibility(View.VISIBLE);

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Mid-animation the height is bottomInfoHeight scaled by progress: 400 px at 0.25
                // gives 100 px. The last frame uses the height_arena_details dimension instead.
                panel.getLayoutParams().height = interpolatedTime == 1
                        ? getResources().getDimensionPixelSize(R.dimen.height_arena_details)
                        : (int) (bottomInfoHeight * interpolatedTime);
                panel.requestLayout();
            }
            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Pixel height divided by screen density gives the height in dp, so the panel grows at 1
        // dp per millisecond: 300 px at density 2.0 takes 150 ms.
        animation.setDuration((int) (bottomInfoHeight / panel.getContext().getResources().getDisplayMetrics().density));
        panel.startAnimation(animation);
    }

    void collapse(final View panel) {
    	// Recorded for the next expand; getHeight is the laid-out height at the moment of the
    	// click.
    	bottomInfoHeight = panel.getHeight();
    	final int initialHeight = panel.getMeasuredHeight();

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {

                // Only the last frame sets the height to 0 and hides the panel. INVISIBLE keeps
                // the panel in the layout at zero height.
                if(interpolatedTime == 1){
                	panel.getLayoutParams().height = 0;
                	panel.requestLayout();
                    panel.setVisibility(View.INVISIBLE);
                }else{
                	// The height shrinks linearly from the measured height: 200 px at 0.25 gives
                	// 200 - 50 = 150 px.
                	panel.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                	panel.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Collapse speed of 1dp/ms
        animation.setDuration((int) (initialHeight / panel.getContext().getResources().getDisplayMetrics().density));
        panel.startAnimation(animation);
    }
}
