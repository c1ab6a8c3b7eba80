package com.akamai.android;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import com.akamai.android.sdk.AkaCommon;
import com.akamai.android.sdk.Logger;
import com.akamai.android.validation.Preconditions;

/**
 * Content provider class for Akamai SDKs for android
 * with capability of initializing AkaCommon.
 * This class doesn't provide any content provider functionality.
 */
public class AkaInitProvider extends ContentProvider implements AkaCommon.AkaCommonInitialization {
    /**
     * Validate the Authority of this provider.
     * Throw an IllegalStateException when it is incorrect.
     * Most likely due to a missing applicationId variable in application's build.gradle
     *
     * @param providerInfo provider info
     */
    private static void validateAuthority(ProviderInfo providerInfo) {
        Preconditions.checkNotNull(providerInfo, "AkaInitProvider ProviderInfo cannot be null.");
        // An authority equal to this fixed library string is rejected. Android will not install
        // two apps that declare the same provider authority, so each app's manifest must supply
        // its own.
        if ("com.akamai.android.akainitprovider".equals(providerInfo.authority)) {
            throw new IllegalStateException("Incorrect provider authority in manifest. Most likely due to a missing applicationId variable in application's build.gradle.");
        }
    }

    /**
     * Validates the authority before attaching the provider info
     *
     * @param aContext context of an application into which object of AkaInitProvider instantiated
     * @param info     provider info
     */
    @Override
    public void attachInfo(Context aContext, ProviderInfo info) {
        // Validation runs before super.attachInfo, which calls onCreate, so a wrong authority
        // fails before AkaCommon is initialized.
        validateAuthority(info);
        super.attachInfo(aContext, info);
    }

    @Override
    public boolean onCreate() {
        // The listener is registered before initialize so a status reported during initialize
        // still reaches initializationStatus.
        AkaCommon.addListener(this);
        if (AkaCommon.initialize(getContext()) == null)
            Logger.dd("AkaInitProvider", "AkaCommon instance creation is unsuccessful");
        else
            Logger.dd("AkaInitProvider", "AkaCommon instance created");
        // The initialize result is only logged and does not affect this return value. The provider
        // exists only to run initialization at process start.
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // This provider holds no data: queries and getType return null, and update and delete
        // report 0 rows.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    /* AkaCommon initialization status
     * true - successful
     * false - failed
     */
    @Override
    public void initializationStatus(boolean status) {
        String msg = status ? "AkaCommon initialization successful through CP." : "AkaCommon initialization failed through CP.";
        Logger.d("AkaInitProvider", msg);
    }
}
