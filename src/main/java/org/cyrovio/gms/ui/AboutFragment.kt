package org.cyrovio.gms.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.cyrovio.tools.ui.BuildConfig
import org.cyrovio.tools.ui.R

/** The About page: the app's version, the update row, and the rows that open the contributors and supporters. */
class AboutFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.about_root, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.app_version).text =
            getString(R.string.about_morphe_version, BuildConfig.APP_VERSION_NAME)
        bindAboutUpdateStatus(requireActivity(), view.findViewById(R.id.about_status), view.findViewById(R.id.about_status_divider))
        view.findViewById<View>(R.id.morphe_contributors).setOnClickListener {
            PeopleSheet.show(requireActivity(), PeopleList.CONTRIBUTORS)
        }
        view.findViewById<View>(R.id.morphe_supporters).setOnClickListener {
            PeopleSheet.show(requireActivity(), PeopleList.SUPPORTERS)
        }
    }
}
