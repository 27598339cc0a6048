/*
 * Shows one onboarding page. newInstance packs an image resource id, a label resource id, a
 * description resource id and a position into the fragment arguments. onCreateView reads those ids
 * back to fill two text views and load the image. The arguments must be set, as newInstance sets
 * them, before the view is created, because every lookup there is force-unwrapped.
 */
package ru.velrefen.app.screens.newregistration.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import ru.velrefen.R

class OnBoardingFragment : Fragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_demonstration, container, false)
        val label = view.findViewById<TextView>(R.id.demonstration_label)!!
        val desc = view.findViewById<TextView>(R.id.demonstration_desc)!!
        val icon: AppCompatImageView = view.findViewById(R.id.demonstration_image)!!

        // setText with an Int treats it as a string resource id, so the stored argument must be a
        // valid string resource.
        label.setText(arguments?.getInt(ARG_LABEL_RES_ID)!!)
        desc.setText(arguments?.getInt(ARG_DESC_RES_ID)!!)

        // Glide ties this load to the fragment's lifecycle, so the request is dropped when the
        // fragment goes away.
        Glide.with(this).load(arguments?.getInt(ARG_IMAGE_RES_ID)!!).into(icon)

        return view
    }

    companion object {
        private const val ARG_IMAGE_RES_ID = "imageResId"
        private const val ARG_LABEL_RES_ID = "labelResId"
        private const val ARG_DESC_RES_ID = "descResId"
        private const val ARG_POSITION = "position"

        @JvmStatic
        fun newInstance(imageResId : Int, labelResId : Int, descResId : Int, position: Int): OnBoardingFragment {
            return OnBoardingFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_IMAGE_RES_ID, imageResId)
                    putInt(ARG_LABEL_RES_ID, labelResId)
                    putInt(ARG_DESC_RES_ID, descResId)
                    putInt(ARG_POSITION, position)
                }
            }
        }
    }
}
