/*
 * Builds Bundles that carry an input URI and an output URI under fixed string keys. Both overloads
 * turn the destination path into a file URI.
 */
package ir.torrovik.arucrop;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.io.File;

public class Utils {
    /**
     * Both strings are treated as file paths and wrapped with Uri.fromFile, so a content-style URI
     * string passed here still becomes a file URI.
     */
    public static Bundle Cropof(@NonNull String sourceUri ,@NonNull String destinationUri){
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.yalantis.ucrop.InputUri" , Uri.fromFile(new File(sourceUri)));
        bundle.putParcelable("com.yalantis.ucrop.OutputUri", Uri.fromFile(new File(destinationUri)));
        return bundle;

    }
    /**
     * The source Uri is stored as given, so sources that are not plain files are supported.
     */
    public static Bundle Cropof(@NonNull Uri sourceUri ,@NonNull String destinationUri){
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.yalantis.ucrop.InputUri" , sourceUri);
        bundle.putParcelable("com.yalantis.ucrop.OutputUri", Uri.fromFile(new File(destinationUri)));
        return bundle;

    }
}
