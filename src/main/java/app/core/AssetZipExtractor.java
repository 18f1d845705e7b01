/*
 * Copies one bundled asset archive out of the app into AppStorage.basePath and unpacks it in two
 * stages. The asset is the first one in the asset root whose name starts with "encr". Its contents
 * go into extracted_sound, and then the first entry found there, itself an archive, goes into
 * extracted_sound_all. cleanup() deletes the previous extracted_sound_all tree and starts this
 * work on a new thread. isAlreadyExtracted() compares the asset's name with the name saved in
 * preferences after the last successful run. Progress goes out as local broadcasts with action
 * "progress", and the static extracting flag tells callers whether a run is under way.
 */
package app.core;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AssetZipExtractor {
    /**
     * Set to true on the calling thread when extraction starts, and set back to false on the
     * worker thread once both stages finish or one fails.
     */
    public static boolean extracting = false;
    /**
     * Used by isAlreadyExtracted for assets, and handed by cleanup to the worker thread, which
     * uses it for assets and broadcasts.
     */
    private Context context;
    private SharedPreferences prefs;

    public AssetZipExtractor(Context context, SharedPreferences sharedPreferences) {
        this.context = context;
        this.prefs = sharedPreferences;
    }

    /**
     * The flag is set here on the calling thread, before the worker starts, so a check made right
     * after cleanup() returns already sees true.
     */
    private void startExtraction(final Context context) {
        extracting = true;
        new Thread(new java.lang.Runnable() {
            @java.lang.Override
            public void run() {
                extractAssets(context);
            }
        }).start();
    }

    /**
     * Returns true only when the first "encr" asset name equals the name saved under
     * "lastZipNameEncrypted". Before any successful run the default "0" is compared, and no "encr"
     * name can equal it, so the result is false.
     */
    public boolean isAlreadyExtracted() {
        AssetManager assetManager = context.getAssets();
        String[] assets = null;

        try {
            assets = assetManager.list("");
        } catch (IOException e) {
            e.printStackTrace();
        }

        String zipName = null;
        for (String name : assets) {
            if (name.startsWith("encr")) {
                zipName = name;
                break;
            }
        }

        String lastZip = prefs.getString("lastZipNameEncrypted", "0");

        return lastZip.equals(zipName);
    }

    /**
     * Deletes depth-first, children before their directory, because File.delete removes a
     * directory only when it is empty. If listFiles returns null, this returns early and leaves
     * that directory in place.
     */
    private void deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }
            for (File child : files) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * Only extracted_sound_all is removed before the rerun. The intermediate extracted_sound
     * directory is not cleared here.
     */
    public void cleanup() {
        File destDir = new File(AppStorage.basePath + "/extracted_sound_all");
        deleteRecursively(destDir);
        startExtraction(context);
    }

    /**
     * Copies in 1 KB chunks until read returns -1. The caller owns both streams and closes them.
     */
    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }

    /**
     * Runs on the worker thread. The steps are: copy the asset to a file, extract the outer
     * archive, extract the inner archive, delete both archive files, save the asset name, then
     * broadcast the finish.
     */
    private void extractAssets(final Context context) {
        AssetManager assetManager = context.getAssets();
        String[] assets = null;

        try {
            assets = assetManager.list("");
        } catch (IOException e) {
            e.printStackTrace();
        }

        String zipName = null;
        for (String name : assets) {
            if (name.startsWith("encr")) {
                zipName = name;
                break;
            }
        }

        InputStream inputStream = null;
        OutputStream outputStream = null;
        File assetCopy = null;

        try {
            // ZipArchive is built from a file path, so the asset stream is first written out to
            // basePath/encrypted_zip.zip.
            inputStream = assetManager.open(zipName);

            assetCopy = new File(AppStorage.basePath, "encrypted_zip.zip");
            outputStream = new FileOutputStream(assetCopy);

            // Copy the asset file into the storage directory
            copyStream(inputStream, outputStream);

        } catch (IOException e) {
            Log.e("tag", "Failed to copy asset file: " + zipName, e);
            // A failed copy clears the flag and ends the run without a finish broadcast or a saved
            // name.
            extracting = false;
            return;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
        }

        String outerZipPath = AppStorage.basePath + "/encrypted_zip.zip";
        ZipArchive zip = new ZipArchive(outerZipPath);
        ExtractionProgress percentageInfo = zip.progress;
        // With runInThread set, the loop below polls zip.progress until its state becomes READY
        // and then checks the result.
        zip.runInThread = true;
        try {
            // An exception from extractAll is only printed. The polling loop and the result check
            // that follow decide whether the run goes on.
            zip.extractAll(AppStorage.basePath + File.separator + "/extracted_sound");
        } catch (ZipArchiveException e) {
            e.printStackTrace();
        }
        // Each pass broadcasts the current percentDone as "progress_int" and then sleeps 100 ms,
        // so receivers get about ten updates a second. An interrupt is ignored and the loop keeps
        // polling.
        while (!percentageInfo.state.equals(ExtractionProgress.State.READY)) {
            System.out.println("Percentage done: " + percentageInfo.percentDone);
            Intent intent = new Intent();
            intent.setAction("progress");
            intent.putExtra("progress_int", percentageInfo.percentDone);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
        }
        // A failed stage stops the run, so nothing is deleted or recorded and the next start
        // extracts again.
        if (percentageInfo.getResult() == ExtractionProgress.Result.ERROR) {
            extracting = false;
            return;
        }

        String extractedPath = AppStorage.basePath + File.separator + "/extracted_sound";
        // Takes the first entry of extracted_sound. The order of listFiles is unspecified, so this
        // relies on that directory holding just the inner archive.
        final String folderName = new File(extractedPath).listFiles()[0].getName();

        String innerZipPath = AppStorage.basePath + "/extracted_sound/" + folderName;
        zip = new ZipArchive(innerZipPath);
        percentageInfo = zip.progress;
        zip.runInThread = true;
        try {
            zip.extractAll(AppStorage.basePath + File.separator + "/extracted_sound_all");
        } catch (ZipArchiveException e) {
            e.printStackTrace();
        }
        while (!percentageInfo.state.equals(ExtractionProgress.State.READY)) {
            System.out.println("Percentage done: " + percentageInfo.percentDone);
            Intent intent = new Intent();
            intent.setAction("progress");
            intent.putExtra("progress_int", percentageInfo.percentDone);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
        }
        if (percentageInfo.getResult() == ExtractionProgress.Result.ERROR) {
            extracting = false;
            return;
        }

        // Deletion happens only after both stages succeed. The inner archive file and the copied
        // outer archive are removed, but the extracted_sound directory itself stays.
        File toDelete = new File(AppStorage.basePath + "/extracted_sound/" + folderName);

        if (assetCopy.exists()) {
            assetCopy.delete();
        }
        if (toDelete.exists()) {
            toDelete.delete();
        }

        // Cleared before the name is saved and the finish broadcast is sent, so a receiver of
        // "progress_finished" sees extracting as false.
        extracting = false;

        Intent intent = new Intent();
        intent.setAction("progress");
        intent.putExtra("progress_finished", true);


        // Saving the asset name is what makes later isAlreadyExtracted calls return true. apply
        // updates the in-memory preferences at once and writes to disk in the background.
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("lastZipNameEncrypted", zipName);
        edit.apply();

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
