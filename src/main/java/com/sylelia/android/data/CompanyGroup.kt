/*
 * Models a company group and builds, for a product type, the list of groups shown to the signed-in
 * user from the company group DAO. It adds or removes a VDB group with id 0. Equality and hashCode
 * both use only the id, which lets list removal match the VDB entry with a freshly built instance.
 * saveItems stores each item's list position in insertion_order_id before inserting it.
 */
package com.sylelia.android.data

import android.content.Context

import com.google.gson.annotations.SerializedName

import java.util.Locale

class CompanyGroup {
    // <editor-fold defaultstate="collapsed" desc="Variables">
    var id: Int = 0
    var insertion_order_id: Int = 0
    var name: String? = ""
    @JvmField
    @SerializedName("product_types")
    var productTypes: List<String>? = null
    var logoResId: Int = 0
    var logo_url: String? = ""

    // </editor-fold>

    override fun equals(obj: Any?): Boolean {
        return obj is CompanyGroup && id == obj.id
    }

    override fun hashCode(): Int {
        return id
    }

    val displayName: String
        get() {
            val name = this.name
            // Takes at most the first three characters and uppercases them in the current locale
            // or Locale.US, e.g. "abcdef" gives "ABC" and "ab" gives "AB".
            return name?.substring(0, Math.min(name.length, 3))!!.uppercase(LocaleUtils.instance?.currentLocale ?: Locale.US)
        }

    companion object {
        const val VDB_ID = 0

        @JvmStatic
        fun getVDBCompany(logoResId: Int): CompanyGroup {
            val vdbCompany = CompanyGroup()
            vdbCompany.id = 0
            vdbCompany.name = "VDB"
            vdbCompany.logoResId = logoResId
            return vdbCompany
        }

        @JvmStatic
        fun getItems(logoResId: Int, context: Context, mProductTypeInt: Int): List<CompanyGroup>? {
            val providersCache = ArrayList<CompanyGroup>()
            val productProviders = ArrayList<CompanyGroup>()

            // Returns null, not an empty list, when nobody is signed in.
            if (SignedUser.getUser() == null) {
                return null
            }

            val library = DataModule.appDatabase!!.companyGroupDao()
            providersCache.addAll(library.companyGroups)

            for (company in providersCache) {
                company.productTypes?.let { types ->
                    if (types.contains(mProductTypeInt.toString())) {
                        productProviders.add(company)
                    }
                }
            }

            //check vdb settings
            if (SignedUser.getUser()!!.isVdbSetting && !CustomSettings.isCustomApplication(context)) {
                // This setting decides whether the VDB group goes at the end or at the front.
                if (SignedUser.moveVdbGroupToLast()) {
                    productProviders.add(getVDBCompany(logoResId))
                } else {
                    productProviders.add(0, getVDBCompany(logoResId))
                }
            } else {
                //remove vdb
                productProviders.remove(getVDBCompany(logoResId))
            }
            // By now the VDB group was either added per the setting or, when the setting is off or
            // the app is custom, the first id-0 group was removed through the id-based equals.
            return productProviders
        }

        @JvmStatic
        fun saveItems(list: List<CompanyGroup>) {
            for (i in list.indices) {
                val c: CompanyGroup = list[i]
                // The list index becomes the stored order, e.g. the third item gets 2. The DAO is
                // fetched again for each item.
                c.insertion_order_id = i
                val library = DataModule.appDatabase!!.companyGroupDao()
                library.insertCompanyGroup(c)
            }
        }

        @JvmStatic
        fun deleteAll() {
            val library = DataModule.appDatabase!!.companyGroupDao()
            library.delete()
        }
    }
}
