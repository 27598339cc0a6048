/*
 * Carries four optional counts, for meters and for utility, service and repair bills, and parcels
 * them by hand. Each count is written as a presence int, followed by the Long when the count is
 * set. CREATOR reads them back in the same order.
 */
package ru.velrefen.modern.data.model

import android.os.Parcel
import android.os.Parcelable

data class ClientDebtCounters(
  val metersCount: Long?,
  val utilitiesBillsCount: Long?,
  val serviceBillsCount: Long?,
  val repairBillsCount: Long?,
): Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * For example, counts 3, null, 0, null write 1,3 then 0 then 1,0 then 0. A zero count is still
   * marked present, unlike null.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    metersCount?.let {
      out.writeInt(1)
      out.writeLong(it)
    } ?: out.writeInt(0)
    utilitiesBillsCount?.let {
      out.writeInt(1)
      out.writeLong(it)
    } ?: out.writeInt(0)
    serviceBillsCount?.let {
      out.writeInt(1)
      out.writeLong(it)
    } ?: out.writeInt(0)
    repairBillsCount?.let {
      out.writeInt(1)
      out.writeLong(it)
    } ?: out.writeInt(0)
  }

  companion object CREATOR : Parcelable.Creator<ClientDebtCounters> {

    /**
     * The four reads match the writes only by position. Reordering the constructor parameters or
     * the writes without the other breaks decoding.
     */
    override fun createFromParcel(parcel: Parcel): ClientDebtCounters =
      ClientDebtCounters(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong()
      )

    override fun newArray(size: Int): Array<ClientDebtCounters?> = arrayOfNulls(size)

  }
  
}
