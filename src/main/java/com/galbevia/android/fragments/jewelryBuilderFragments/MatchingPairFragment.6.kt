package com.galbevia.android.fragments.jewelryBuilderFragments

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import com.sylelia.android.data.Item
import com.sylelia.android.data.NewLocation
import com.galbevia.android.controllers.InfoWidget
import com.galbevia.android.fragments.VdbBaseFragment

class MatchingPairFragment : VdbBaseFragment(), StoneMediaFragment.MediaClickListener, StoneSliderFragmentV1.MultiMediaClickEventListener {

    private fun getMailInfo(selectedAngelData: Item?): String {

        var mailInfo: String = ""
        val stockRefTxt = SpannableString(getLocalizedString("stock"))
        stockRefTxt.setSpan(StyleSpan(Typeface.BOLD), 0, stockRefTxt.length, 0)

        val description = SpannableString(getLocalizedString("gemstone_email_body"))
        description.setSpan(StyleSpan(Typeface.BOLD), 0, description.length, 0)

        // With no item, the mail body is the empty string.
        if (selectedAngelData != null) {
            val mRefnumber = selectedAngelData.stock_num
            val mDescription = selectedAngelData.getCustomTitleForEmailBody(false, customShapeTyp = false, showSpecsForGemstoneCard = true)
            val mPrice = selectedAngelData.getCustomPriceForEmail(isProductTypeJewelry, mPriceMode)

            mailInfo = "$stockRefTxt $mRefnumber\n                $mDescription\n                $mPrice"
        }

        return mailInfo
    }


    fun setVendorEmail(mVendorEmail: InfoWidget, currentSelectedLocation: NewLocation, getMailInfo: String?) {
        mVendorEmail.setMultiLine()
        mVendorEmail.keyText = getLocalizedString("email")
        // Throws NullPointerException when the location has no contact email.
        val emailIds: String = currentSelectedLocation.getContactEmail()!!
        val emails = emailIds.split(";").toTypedArray()
        val emailString = java.lang.StringBuilder()
        for (email in emails) {
            // Strips every char up to and including space, including tabs and line breaks, as
            // Java's String.trim does.
            val emailTextTrimThis = email.trim { it <= ' ' }
            emailString.append(emailTextTrimThis).append("\n")
        }
        if (emailString.length > 0) {
            // Drops the final "\n" so the value has no trailing blank line.
            emailString.setLength(emailString.length - 1)
        }
        // A blank or whitespace-only contact email shows "-".
        if (TextUtils.isEmpty(emailString.toString())) {
            mVendorEmail.valueText = "-"
        } else {
            mVendorEmail.valueText = emailString.toString()
        }
        mVendorEmail.setOnClickListener {
            // The "mailto:" data limits matching apps to email clients.
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            if (emails.isNotEmpty()) intent.putExtra(Intent.EXTRA_EMAIL, emails)
            intent.putExtra(Intent.EXTRA_SUBJECT, "")
            intent.putExtra(Intent.EXTRA_TEXT, getMailInfo)
            startActivity(Intent.createChooser(intent, "Send mail..."))
        }

        mVendorEmail.hideSeparator()
    }
}
