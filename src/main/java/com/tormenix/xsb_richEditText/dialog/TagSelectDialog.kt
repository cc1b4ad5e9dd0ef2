/*
 * Builds a vertical panel in code: the circle's name, one checkbox per tag and a confirm button.
 * Confirm passes the ticked tags to the callback, in their original order, then dismisses the
 * dialog. newInstance is the way to set the circle, tags and callback before the dialog is shown.
 */
package com.tormenix.xsb_richEditText.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.tormenix.xsb_richEditText.models.ForumSubjectData
import com.tormenix.xsb_richEditText.models.ForumTagData

/** The tags of a circle to tick; confirm hands the ticked ones to the callback. */
class TagSelectDialog : DialogFragment() {
    interface TagSelectCallback {
        fun onSelected(dialogFragment: DialogFragment, selections: List<ForumTagData>)
    }

    private var subjectData: ForumSubjectData? = null
    private var tagData: List<ForumTagData> = emptyList()
    private var callback: TagSelectCallback? = null

    companion object {
        fun newInstance(subjectData: ForumSubjectData, tagData: List<ForumTagData>, callback: TagSelectCallback) =
            TagSelectDialog().apply {
                this.subjectData = subjectData
                this.tagData = tagData
                this.callback = callback
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // boxes is mapped from tagData, so boxes[i] belongs to tagData[i], which the filterIndexed
        // on confirm depends on.
        val boxes = tagData.map { tag -> CheckBox(context).apply { text = tag.name } }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // setPadding takes raw pixels, so these values are not scaled by screen density.
            setPadding(48, 32, 48, 32)
            addView(TextView(context).apply { text = subjectData?.name })
            boxes.forEach { addView(it) }
            addView(Button(context).apply {
                text = "确定"
                setOnClickListener {
                    // With nothing ticked the callback gets an empty list; with no callback set,
                    // the click only dismisses.
                    callback?.onSelected(this@TagSelectDialog, tagData.filterIndexed { i, _ -> boxes[i].isChecked })
                    dismiss()
                }
            })
        }
    }
}
