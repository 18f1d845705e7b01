/*
 * Keeps the static connected flag in step with network state. The activity-bound constructor
 * registers for the system connectivity action and an app-specific action, and on API 21+ a
 * NetworkCallback that sends the app-specific action with a "noConnectivity" extra. onReceive
 * updates connected from that extra and forwards a local broadcast, without extras, to in-app
 * listeners.
 */
package application.main.util;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import application.main.MainActivity;

public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * True unless the last broadcast carried noConnectivity = true; seeded from isConnected in the
     * activity-bound constructor.
     */
    public static boolean connected = false;
    public final MainActivity activity;
    public ConnectivityManager connectivityManager;
    public ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Used when the system creates the receiver itself. activity stays null, and nothing is
     * registered here.
     */
    public ConnectivityReceiver() {
        activity = null;
    }

    public ConnectivityReceiver(MainActivity activity) {
        this.activity = activity;

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Prefixed with the package name so the callback's broadcasts land in this same onReceive.
        filter.addAction(MainActivity.packageName + ".CONNECTIVITY_CHANGE");
        activity.registerReceiver(this, filter);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    Intent routingIntent = new Intent();
                    routingIntent.setAction(MainActivity.packageName + ".CONNECTIVITY_CHANGE");
                    routingIntent.putExtra("noConnectivity", false);
                    activity.sendBroadcast(routingIntent);
                }

                @Override
                public void onLost(Network network) {
                    Intent routingIntent = new Intent();
                    routingIntent.setAction(MainActivity.packageName + ".CONNECTIVITY_CHANGE");
                    // Another network may still be up.
                    routingIntent.putExtra("noConnectivity", !isConnected(activity));
                    activity.sendBroadcast(routingIntent);
                }
            };

            connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Matches a Wi-Fi or a cellular network that has internet capability.
            NetworkRequest.Builder request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);

            networkCallback = callback;
            connectivityManager.registerNetworkCallback(request.build(), networkCallback);
        }

        // Seeds the flag before any broadcast arrives.
        connected = isConnected(activity.getApplicationContext());
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (manager != null) {
            NetworkInfo network = manager.getActiveNetworkInfo();
            // No active network gives false.
            return network != null && network.isConnected();
        }

        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra counts as connected.
        ConnectivityReceiver.connected = intent.getBooleanExtra("noConnectivity", false) == false;
        Intent routingIntent = new Intent();
        routingIntent.setAction(MainActivity.packageName + ".CONNECTIVITY_CHANGE");
        // Listeners get no extras and read connected instead.
        LocalBroadcastManager.getInstance(context).sendBroadcast(routingIntent);
    }
}
