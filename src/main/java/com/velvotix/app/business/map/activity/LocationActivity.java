/*
 * Locates the device once per screen. onCreate wires the confirm button, then either calls locate
 * at once or asks for location permission, whose answer leads back to locate. locate picks a last
 * known position and shows it, then geocodes it on a worker thread. When the lookup ends, with or
 * without an address, it redraws on the UI thread and enables confirm. Confirm packs mLocation and
 * mAddress into the result intent and finishes.
 */
package com.velvotix.app.business.map.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velvotix.app.business.R;
import com.velvotix.app.business.base.BaseActivity;
import com.velvotix.app.business.utils.UIHelper;

import java.util.List;
import java.util.Locale;

/**
 * Finds where the device is, for the site and shop profile screens: the last known position of
 * Android's LocationManager and, through Geocoder, its address. The user sees both and confirms;
 * the screen then returns RESULT_OK with "Ing" (longitude), "Iat" (latitude), "DetailedAddress"
 * (the address line) and "Address" (empty).
 */
public class LocationActivity extends BaseActivity {

    private static final int REQ_LOCATION_PERMISSION = 1;

    private TextView tvLocation;
    private Button btnConfirm;

    /**
     * Set by locate and read by the confirm button and by showLocation. It stays null when no
     * enabled provider has a last position.
     */
    private Location mLocation;
    /**
     * Starts empty, so the screen and the result carry an empty address until the geocoder finds
     * one.
     */
    private String mAddress = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        tvLocation = (TextView) findViewById(R.id.tv_location);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads mLocation directly, so the result holds the same position that was
                // geocoded and shown.
                Intent data = new Intent();
                data.putExtra("Ing", mLocation.getLongitude());
                data.putExtra("Iat", mLocation.getLatitude());
                data.putExtra("DetailedAddress", mAddress);
                // Always an empty string; only DetailedAddress carries the geocoded line.
                data.putExtra("Address", "");
                setResult(RESULT_OK, data);
                finish();
            }
        });

        // Either permission is enough, so a device granted only coarse location still goes
        // straight to locate.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locate();
        } else {
            // Both permissions are requested together; the user may grant only coarse, and the
            // result handler accepts that.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQ_LOCATION_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any granted entry counts, so coarse alone still locates. An empty array, as when the
        // request is interrupted, falls through to the no-permission text.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                locate();
                return;
            }
        }
        tvLocation.setText("没有定位权限");
    }

    /**
     * Takes the last known position of the first enabled provider that has one, then looks its
     * address up off the main thread.
     */
    private void locate() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Only enabled providers are asked, in the order LocationManager lists them. The first
        // non-null position wins, even if another provider's is newer. With no provider enabled
        // the loop does not run and mLocation stays null.
        for (String provider : locationManager.getProviders(true)) {
            mLocation = locationManager.getLastKnownLocation(provider);
            if (mLocation != null) {
                break;
            }
        }
        // With no position, the message appears on screen and as a toast, and no address lookup
        // starts.
        if (mLocation == null) {
            tvLocation.setText("无法获取当前位置");
            UIHelper.ToastMessage(this, "无法获取当前位置");
            return;
        }
        // Shows the coordinates at once, with the address still empty, before the slow geocoder
        // call.
        showLocation();
        // Geocoder.getFromLocation blocks while it fetches the address, so it runs on its own
        // thread instead of the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Address> addresses = new Geocoder(LocationActivity.this, Locale.getDefault())
                            .getFromLocation(mLocation.getLatitude(), mLocation.getLongitude(), 1);
                    // Takes the first address line of the single result requested. A null list, an
                    // empty list or a missing line all leave mAddress empty.
                    if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                        mAddress = addresses.get(0).getAddressLine(0);
                    }
                } catch (Exception e) {
                    // No address service: the position is returned without an address.
                }
                // Runs whether or not an address was found, including after a caught exception, so
                // the screen is redrawn and confirm is enabled whenever the lookup ends.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLocation();
                        btnConfirm.setEnabled(true);
                    }
                });
            }
        }).start();
    }

    /**
     * Three lines: longitude, latitude and address, each after its Chinese label. The address line
     * stays empty until the geocoder sets mAddress.
     */
    private void showLocation() {
        tvLocation.setText("经度：" + mLocation.getLongitude() + "\n纬度：" + mLocation.getLatitude()
                + "\n地址：" + mAddress);
    }
}
