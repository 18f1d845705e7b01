/*
 * Rebuilds a ConnectionInfo from a parcel in the tagged-field layout that ParcelUtil reads. The
 * header gives the end position, and each field is then read by its id until that end is reached.
 * Any id without a case is skipped. Fields absent from the parcel keep their defaults: null for
 * objects, 0 for numbers and false for the flag.
 */
package app.core;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

public final class ConnectionInfoCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // readHeader returns the position at which this object's fields end, which bounds the loop
      // below.
      int end = ParcelUtil.readHeader(parcel);
      String callingPackage = null;
      IBinder accountAccessor = null;
      Scope[] scopes = null;
      Bundle extras = null;
      Account account = null;
      Feature[] features = null;
      Feature[] apiFeatures = null;
      int version = 0;
      int serviceId = 0;
      int clientVersion = 0;
      boolean requestedAccount = false;

      // Each pass reads one field header, and ParcelUtil then reads or skips that field's payload,
      // which moves the position toward end.
      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // the field id is kept in the low 16 bits of the header
         switch (0xffff & header) {
            case 1:
               version = ParcelUtil.readInt(parcel, header);
               break;
            case 2:
               serviceId = ParcelUtil.readInt(parcel, header);
               break;
            case 3:
               clientVersion = ParcelUtil.readInt(parcel, header);
               break;
            case 4:
               callingPackage = ParcelUtil.readString(parcel, header);
               break;
            case 5:
               accountAccessor = ParcelUtil.readBinder(parcel, header);
               break;
            case 6:
               scopes = ParcelUtil.readTypedArray(parcel, header, Scope.CREATOR);
               break;
            case 7:
               extras = ParcelUtil.createBundle(parcel, header);
               break;
            case 8:
               account = ParcelUtil.readParcelable(parcel, header, Account.CREATOR);
               break;
            // Id 9 has no case, so like any unknown id it goes to the default branch and is
            // skipped.
            case 10:
               features = ParcelUtil.readTypedArray(parcel, header, Feature.CREATOR);
               break;
            case 11:
               apiFeatures = ParcelUtil.readTypedArray(parcel, header, Feature.CREATOR);
               break;
            case 12:
               requestedAccount = ParcelUtil.readBoolean(parcel, header);
               break;
            default:
               ParcelUtil.skipField(parcel, header);
               break;
         }
      }

      ParcelUtil.finishHeader(parcel, end);
      return new ConnectionInfo(version, serviceId, clientVersion, callingPackage, accountAccessor, scopes, extras, account, features, apiFeatures, requestedAccount);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ConnectionInfo[size];
   }
}
