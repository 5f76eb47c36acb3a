/*
 * Saves and reads the app's install-id configuration through the configuration DAO.
 */
package com.sylelia.android.data

class Configuration {
    // <editor-fold defaultstate="collapsed" desc="Variables">
    @JvmField
    var id: Int = 0
    var mInstallId: String? = null

    constructor() {}

    constructor(installID: String?) {
        mInstallId = installID
    }

    // </editor-fold>
    fun saveConfig() {
        val library = DataModule.appDatabase!!.configurationDao()
        library.insertConfiguration(this)
    }

    companion object {

        @JvmStatic
        fun getConfiguration(): Configuration? {
            val library = DataModule.appDatabase!!.configurationDao()
            val configurations = library.configurations
            // Returns the first row the DAO gives, or null when the table is empty; any further
            // rows are ignored.
            return if (configurations.size > 0) configurations[0] else null
        }
    }


}
