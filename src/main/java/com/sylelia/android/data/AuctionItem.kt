package com.sylelia.android.data

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.sylelia.android.data.DataModule.getAppDatabase

/**
 * This class holds the Auction Items. From the item detail to ids to all other information.
 * @property id AuctionItem id returned from the backend.
 * @property socket_room_name A socket room name for chat
 * @property item_id VdB Item ID
 * @property item_detail Object containing information about the item
 * @property total_bids Number of bids that an item currently has
 * @property item_status The current status of an item
 * @property starting_bid The minimum amount you can bid
 * @property short_title The short title of the item
 * @property user_bid The user's last bid on this item
 * @property user_bid_last_updated The time the user made their bid on this item
 * @property current_bid The current, highest bid for an item
 * @property current_bid_last_updated The time the current bid was made
 * @property media The images or video associated with this item
 * @property is_favorite Whether or not this item has been favorited or not
 * @property incremental_bid_amount The change of bids
 * @property bid_status the current status for this user on a bid
 * @property end_time the end time of the auction
 * @constructor creates a AuctionItem object with its data.
 */
@Entity(tableName = "AuctionItem", indices = [Index(value = ["id"], name = "auction_item_index")])
class AuctionItem() : Parcelable {

    /**
     * This is the primary key and also the only input to equals and hashCode.
     */
    @JvmField
    @Expose
    @PrimaryKey
   var id: Int = 0

    @JvmField
    @Expose
    @ColumnInfo(name = "socket_room_name")
    var socket_room_name: String? = null

    @JvmField
    @Expose
    @ColumnInfo(name = "item_id")
    var item_id: Int = 0

    @JvmField
    @Expose
    @ColumnInfo(name = "item_detail")
    var item_detail: String? = null

    @JvmField
    @Expose
    @ColumnInfo(name = "total_bids")
    var total_bids: Int = 0

    @JvmField
    @Expose
    @ColumnInfo(name = "item_status")
    var item_status: String? = null

    @JvmField
    @Expose
    @ColumnInfo(name = "starting_bid")
    var starting_bid: String? = null

    @JvmField
    @Expose
    @ColumnInfo(name = "short_title")
    var short_title: String? = null

    @JvmField
    @Expose
    @ColumnInfo(name = "user_bid")
    var user_bid: String? = null

    @JvmField
    @Expose
    @ColumnInfo(name = "user_bid_last_updated")
    var user_bid_last_updated: String? = null

    @JvmField
    @Expose
    @ColumnInfo(name = "current_bid")
    var current_bid: String? = null

    @JvmField
    @Expose
    @ColumnInfo(name = "current_bid_last_updated")
    var current_bid_last_updated: String? = null

    @JvmField
    @Expose
    @ColumnInfo(name = "media")
    var media: List<Media>? = null

    @JvmField
    @Expose
    @ColumnInfo(name = "is_favorite")
    var is_favorite: Boolean = false

    @JvmField
    @Expose
    @ColumnInfo(name = "incremental_bid_amount")
    var incremental_bid_amount: String? = null

    @JvmField
    @Expose
    @ColumnInfo(name = "bid_status")
    var bid_status: String? = null

    @JvmField
    @Expose
    @ColumnInfo(name = "end_time")
    var end_time: String? = null

    @JvmField
    @Expose
    @ColumnInfo(name = "donor_name")
    var donor_name: String? = null

    @JvmField
    @Expose
    @ColumnInfo(name = "sku")
    var sku: String? = null

    @JvmField
    @Expose
    @ColumnInfo(name = "item_type")
    var item_type: String? = null

    @JvmField
    @Expose
    @ColumnInfo(name = "price_per_carat")
    var price_per_carat: String? = null

    @JvmField
    @Expose
    @ColumnInfo(name = "discount_percent")
    var discount_percent: String? = null

    @JvmField
    @Expose
    @ColumnInfo(name = "stock_item_size")
    var stock_item_size: String? = null

    private constructor(parcel: Parcel) : this() {
        // Fields must be read in exactly the order writeToParcel writes them. A new field has to
        // go into both methods at the same position.
        id = parcel.readInt()
        socket_room_name = parcel.readString()
        item_id = parcel.readInt()
        item_detail = parcel.readString()
        total_bids = parcel.readInt()
        item_status = parcel.readString()
        starting_bid = parcel.readString()
        short_title = parcel.readString()
        user_bid = parcel.readString()
        user_bid_last_updated = parcel.readString()
        current_bid = parcel.readString()
        current_bid_last_updated = parcel.readString()
        // The safe cast turns anything other than a list into null instead of throwing.
        media = parcel.readArrayList(Media::class.java.classLoader) as? List<Media>
        // is_favorite travels as one byte: 1 for true, 0 for false.
        is_favorite = parcel.readByte() != 0.toByte()
        incremental_bid_amount = parcel.readString()
        bid_status = parcel.readString()
        end_time = parcel.readString()
        donor_name = parcel.readString()
        sku = parcel.readString()
        item_type = parcel.readString()
        price_per_carat = parcel.readString()
        discount_percent = parcel.readString()
        stock_item_size = parcel.readString()
    }

    /**
     * This method returns all the media that appears in an AuctionItem object
     * @return returns a list of the media found for this item
     */
    fun getMedia(): List<Media> {
        // Builds a new list on every call, so changes to the result never reach the stored media.
        // The !! throws if media was never set.
        val mediaList: MutableList<Media> = ArrayList()
        for (media in media!!) {
            //filters out any media that has a null link to prevent crashes from occurring
            if (media != null && !TextUtils.isEmpty(media.link)) {
                mediaList.add(media)
            }
        }
        return mediaList
    }

    companion object {
        const val NONE = "none"
        const val HIGHEST = "highest"
        const val OUTBID = "outbid"
        const val WON = "won"
        const val LOST = "lost"

        @JvmField
        val CREATOR: Parcelable.Creator<AuctionItem> = object : Parcelable.Creator<AuctionItem> {
            override fun createFromParcel(parcel: Parcel): AuctionItem {
                return AuctionItem(parcel)
            }

            override fun newArray(size: Int): Array<AuctionItem?> {
                return arrayOfNulls(size)
            }
        }


        /**
         * Both !! operators throw when the database is unavailable or no row has this id.
         */
        fun find(id: Int): AuctionItem {
            val db = getAppDatabase()
            val dao= db!!.auctionItemdDao()
            return dao!!.findAuctionItemById(id)!!
        }

        /**
         * Looks for [.id] with the same id as
         * [.id] in our Room database. If it finds an
         * AuctionItem with the same id, then it will return that AuctionItem. Otherwise, this
         * method returns the AuctionItem that was passed in.
         *
         * @param itemToSearch the AuctionItem which holds the information we are searching for
         * @return an AuctionItem which is either the same AuctionItem that was passed in or
         * holds information to the same item.
         */
        fun findByAuctionItemId(itemToSearch: AuctionItem): AuctionItem {
            // The id is passed to the DAO as a String here, unlike find, which passes the Int.
            val idToSearch =itemToSearch.id.toString()
            val db = getAppDatabase()
            val dao= db!!.auctionItemdDao()
            var auctionItem = dao!!.findAuctionItemById(idToSearch)
            // if our query returns null, return the itemToSearch
            if (auctionItem == null) {
                // When nothing is stored, the caller gets back the very instance it passed in.
                auctionItem = itemToSearch
            }
            return auctionItem
        }


    }

    /**
     * Parcelled field by field in a fixed order: type, link, thumb, order, video_type, selected.
     */
    class Media : Parcelable {
        @JvmField
        @ColumnInfo(name = "type")
        var type: String? = null

        @JvmField
        @ColumnInfo(name = "link")
        var link: String? = null

        @ColumnInfo(name = "thumb")
        var thumb: String? = null

        @JvmField
        @ColumnInfo(name = "order")
        var order = 0

        @JvmField
        @ColumnInfo(name = "video_type")
        var video_type: String? = null

        @ColumnInfo(name = "selected")
        var selected = false

        protected constructor(par: Parcel) {
            type = par.readString()
            link = par.readString()
            thumb = par.readString()
            order = par.readInt()
            video_type = par.readString()
            selected = par.readByte() != 0.toByte()
        }

        /**
         * video_type is not set here and stays null.
         */
        constructor(selected: Boolean, type: String, thumb: String, link: String, order: Int) {
            this.selected = selected
            this.type = type
            this.thumb = thumb
            this.link = link
            this.order = order
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(link)
            dest.writeString(thumb)
            dest.writeInt(order)
            dest.writeString(video_type)
            dest.writeByte((if (selected) 1 else 0).toByte())
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Media> = object : Parcelable.Creator<Media> {
                override fun createFromParcel(`in`: Parcel): Media {
                    return Media(`in`)
                }

                override fun newArray(size: Int): Array<Media?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#equals(java.lang.Object)
     */
    override fun equals(obj: Any?): Boolean {
        // Two items are equal whenever their ids match, whatever their bids, status or media.
        return obj is AuctionItem && id == obj.id
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#hashCode()
     */
    override fun hashCode(): Int {
        // The hash is simply the id, for example id 42 gives 42, which keeps it consistent with
        // equals.
        var hash = 0
        hash += id
        return hash
    }

    override fun describeContents(): Int {
        return 0
    }

    /*
     * (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel()
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(socket_room_name)
        dest.writeInt(item_id)
        dest.writeString(item_detail)
        dest.writeInt(total_bids)
        dest.writeString(item_status)
        dest.writeString(starting_bid)
        dest.writeString(short_title)
        dest.writeString(user_bid)
        dest.writeString(user_bid_last_updated)
        dest.writeString(current_bid)
        dest.writeString(current_bid_last_updated)
        // writeList accepts a null list. The read side's safe cast then gives null.
        dest.writeList(media)
        dest.writeByte((if (is_favorite) 1 else 0).toByte())
        dest.writeString(incremental_bid_amount)
        dest.writeString(bid_status)
        dest.writeString(end_time)
        dest.writeString(donor_name)
        dest.writeString(sku)
        dest.writeString(item_type)
        dest.writeString(price_per_carat)
        dest.writeString(discount_percent)
        dest.writeString(stock_item_size)
    }


}
