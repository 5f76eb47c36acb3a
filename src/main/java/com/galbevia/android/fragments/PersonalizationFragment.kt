/*
 * Collects a reference, special instructions, engraving text and an engraving font, then hands
 * them back to the launching activity as its result. newInstance passes the launching intent's
 * extras in as arguments. onCreateView binds views, wires listeners, sets labels, loads the font
 * list and prefills fields from those arguments. The font dialog opens only after engraving text
 * is typed, and the done path finishes the activity only when text and font are both set or both
 * empty; the back path goes through that same check.
 */
package com.galbevia.android.fragments

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.sylelia.android.data.Item
import com.galbevia.android.R
import com.galbevia.android.controllers.VdbButtonWidget
import com.galbevia.android.controllers.VdbInputField
import com.galbevia.android.controllers.VdbTextWidget

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

class PersonalizationFragment : VdbBaseFragment() {

    lateinit var rootView: View
    lateinit var mFooterText: VdbTextWidget
    lateinit var referenceInputField: VdbInputField
    lateinit var specialInstructionInputField: VdbInputField
    lateinit var engraveFontErrorLabel: VdbTextWidget
    lateinit var engraveTextInputField: VdbInputField
    lateinit var mPersonalizationLabel: VdbTextWidget
    lateinit var mEngraveFontLabel: VdbTextWidget
    lateinit var mDescription: VdbTextWidget
    lateinit var done: VdbButtonWidget
    lateinit var dropDown: VdbButtonWidget
    lateinit var fontArray: Array<String>

    private val dropDownClickListener = View.OnClickListener { openEngraveFontPopUp() }

    /**
     * The font is read from the drop-down's button label, so the localized "please_select"
     * placeholder is what marks "no font chosen".
     */
    private val doneClickListener = View.OnClickListener {
        val engraveText = engraveTextInputField.text.toString()
        val referenceText = referenceInputField.text.toString()
        val specialInstruction = specialInstructionInputField.text.toString()
        val dropDownText = dropDown.btnText

        // Text typed but no font picked: the error label shows and the activity stays open.
        if (!TextUtils.isEmpty(engraveText) && TextUtils.equals(dropDownText,
                        getLocalizedString("please_select"))) {
            engraveFontErrorLabel.visibility = View.VISIBLE
            return@OnClickListener
        }
        // A font picked but the text cleared: this returns without any message and leaves the
        // error label as it was.
        if (TextUtils.isEmpty(engraveText) && !TextUtils.equals(dropDownText,
                        getLocalizedString("please_select"))) {
            return@OnClickListener
        }

        // Hides an error left over from an earlier failed tap, now that both values agree.
        engraveFontErrorLabel.visibility = View.GONE

        val bundle = Bundle()
        bundle.putString("reference_po", referenceText)
        bundle.putString("special_instructions", specialInstruction)
        bundle.putString("engrave_text", engraveText)

        // The placeholder is never returned as a font; for example, empty text with the
        // placeholder still showing yields engrave_text "" and engrave_font "".
        if (!TextUtils.equals(dropDownText, getLocalizedString("please_select"))) {
            bundle.putString("engrave_font", dropDownText)
        } else {
            bundle.putString("engrave_font", "")
        }
        val intent = Intent()
        intent.putExtras(bundle)
        // The result has to be set before finish so the caller receives these extras.
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    private fun openEngraveFontPopUp() {
        // Without engraving text there is nothing to pick a font for, so the dialog does not open.
        if (TextUtils.isEmpty(engraveTextInputField.text)) return
        val engraveDrawer = ItemSelectorDialog()
        engraveDrawer.setItems(fontArray)
        engraveDrawer.setDismissListener { _: DialogInterface -> }
        // The picked entry becomes the button label, which the done listener later reads as the
        // chosen font.
        engraveDrawer.setItemsCallbackSingleChoice { _, _, _, text ->
            dropDown.setBtnText(text.toString())
            true
        }
        engraveDrawer.show(childFragmentManager, "TAG")
    }

    private fun setLabels() {
        mPersonalizationLabel.setText(getLocalizedString("add_your_personalization"))
        mEngraveFontLabel.setText(getLocalizedString("engrave_font"))
        // Setting the placeholder here is what makes "no font" the starting state;
        // initializeInputFields may overwrite it with a saved font.
        dropDown.setBtnText(getLocalizedString("please_select"))
        done.setBtnText(getLocalizedString("done"))
        mFooterText.setText(getLocalizedString("note_engrave_text"))
        engraveFontErrorLabel.setText(getLocalizedString("engrave_font_error"))
    }

    private fun setListeners() {
        dropDown.setOnClickListener(dropDownClickListener)
        done.setOnClickListener(doneClickListener)
    }

    /**
     * Must run first in onCreateView, since every lateinit view is read by the later setup steps
     * and would throw if unassigned.
     */
    private fun bindViews(rootView: View) {
        referenceInputField = rootView.findViewById(R.id.reference_input_field)
        specialInstructionInputField = rootView.findViewById(R.id.special_instructions_input_field)
        engraveTextInputField = rootView.findViewById(R.id.engrave_text_input_field)
        mDescription = rootView.findViewById(R.id.description)
        done = rootView.findViewById(R.id.done)
        dropDown = rootView.findViewById(R.id.drop_down)
        engraveFontErrorLabel = rootView.findViewById(R.id.engrave_font_error_label)
        mPersonalizationLabel = rootView.findViewById(R.id.personalization_label)
        mEngraveFontLabel = rootView.findViewById(R.id.grave_font_label)
        mFooterText = rootView.findViewById(R.id.drop_down_footer_text)
    }

    /**
     * Called when the keyboard closes, so no field keeps focus once the keyboard is gone.
     */
    private fun removeFocus() {
        if (referenceInputField.inputFieldEditText.isFocused) {
            referenceInputField.clearFocus()
        }
        if (specialInstructionInputField.inputFieldEditText.isFocused) {
            specialInstructionInputField.clearFocus()
        }
        if (engraveTextInputField.inputFieldEditText.isFocused) {
            engraveTextInputField.clearFocus()
        }
    }

    /**
     * Only non-empty values are copied, so missing or blank arguments keep the layout defaults and
     * the font placeholder.
     */
    private fun initializeInputFields(bundle: Bundle?) {
        referenceInputField.setInputFieldHeaderText(getLocalizedString("reference_po"))
        referenceInputField.setHeaderTextSize(VdbInputFieldLabel)
        specialInstructionInputField.setInputFieldHeaderText(getLocalizedString("special_instructions"))
        specialInstructionInputField.setHeaderTextSize(VdbInputFieldLabel)
        engraveTextInputField.setInputFieldHeaderText(getLocalizedString("engrave_text"))
        engraveTextInputField.setHeaderTextSize(VdbInputFieldLabel)

        if (bundle != null) {
            val referencePO = bundle.getString("reference_po")
            val instruction = bundle.getString("special_instructions")
            val engraveText = bundle.getString("engrave_text")
            val engraveFont = bundle.getString("engrave_font")

            if (!TextUtils.isEmpty(referencePO)) {
                referenceInputField.setText(referencePO)
            }
            if (!TextUtils.isEmpty(instruction)) {
                specialInstructionInputField.setText(instruction)
            }
            if (!TextUtils.isEmpty(engraveText)) {
                engraveTextInputField.setText(engraveText)
            }
            if (!TextUtils.isEmpty(engraveFont)) {
                dropDown.setBtnText(engraveFont)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        // The order matters: views are bound before use, and labels come before
        // initializeInputFields so a saved font replaces the placeholder rather than the reverse.
        rootView = inflater.inflate(R.layout.fragment_personalization, container, false)
        bindViews(rootView)
        setListeners()
        setLabels()
        // Loaded before the user can tap the drop-down, which is the only place fontArray is read.
        fontArray = resources.getStringArray(R.array.font_list)

        val diamond: Item?
        val bundle: Bundle? = arguments
        // With no arguments or no "diamond" entry this is null, and the description receives null.
        diamond = bundle?.getParcelable("diamond")
        mDescription.setText(diamond?.short_title)
        initializeInputFields(bundle)

        // Shift the layout up so the focused field stays visible above the keyboard
        KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner) { isOpen: Boolean ->
            if (isOpen) {
                // Only these two fields shift the layout; with the reference field focused, the
                // view stays where it is.
                if (specialInstructionInputField.hasFocus()) {
                    rootView.translationY = SPECIAL_INSTRUCTION_FIELD_KEYBOARD_GAP.toFloat()
                } else if (engraveTextInputField.hasFocus()) {
                    rootView.translationY = ENGRAVE_TEXT_FIELD_KEYBOARD_GAP.toFloat()
                }
            } else {
                // When the keyboard closes, the shift is undone and focus is cleared.
                rootView.translationY = 0f
                removeFocus()
            }
        }
        return rootView
    }

    fun onBackPressed() {
        // Skips the done path once the activity is gone or being destroyed.
        if (activity != null && !requireActivity().isDestroyed) {
            // Back reuses the done validation, so an invalid combination keeps the screen open
            // instead of leaving.
            done.performClick()
        }
    }

    companion object {
        /**
         * Header text size passed to each input field's setHeaderTextSize.
         */
        private const val VdbInputFieldLabel: Float = 13f
        const val REFERENCE_MAX_LENGTH = 25
        const val SPECIAL_INSTRUCTION_MAX_LENGTH = 250
        const val ENGRAVE_TEXT_MAX_LENGTH = 25
        const val ENGRAVE_TEXT_MAX_LENGTH_JEWELRY = 20
        /**
         * Negative translationY values move the root view up, by 240 for special instructions and
         * 500 for engraving text.
         */
        const val SPECIAL_INSTRUCTION_FIELD_KEYBOARD_GAP = -240
        const val ENGRAVE_TEXT_FIELD_KEYBOARD_GAP = -500

        /**
         * The whole extras bundle becomes the arguments, which onCreateView reads for "diamond"
         * and the prefill values.
         */
        fun newInstance(intent: Intent): PersonalizationFragment {
            val bundle = intent.extras
            val fragment = PersonalizationFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
