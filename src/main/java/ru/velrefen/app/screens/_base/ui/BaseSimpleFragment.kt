/*
 * Base fragment that builds its view through two overridable hooks, applies the saved language
 * again on every resume, and offers helpers for hiding the keyboard, showing long toasts and
 * reading colours. If a subclass overrides neither hook, the fragment has no view, because
 * getLayoutView returns null by default.
 */
package ru.velrefen.app.screens._base.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import ru.velrefen.App
import ru.velrefen.app.screens.main.MainActivity
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper

abstract class BaseSimpleFragment : Fragment() {

    /** Создание view фрагмента */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before inflation on every view creation, including when the view is recreated after
        // a back-stack return.
        onBeforeCreateView()
        return getLayoutView(inflater, container)
    }

    /** Получить view фрагмента */
    open fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View? = null

    /** Действие перед созданием view фрагмента */
    open fun onBeforeCreateView(){}

    /** Действие при нажатии кнопки назад */
    open fun onBackPressed(){}

    /**
     * Subclasses that override onResume must call super, or a language changed elsewhere is not
     * applied to this screen.
     */
    override fun onResume() {
        super.onResume()
        // The same stored language is pushed to both the application and the activity, so
        // resources resolved from either context match.
        App.setLanguage(LocalSettingsHelper.currentLanguage)
        MainActivity.setLanguage(LocalSettingsHelper.currentLanguage)
    }

    /**
     * Requires an attached activity, because requireActivity throws otherwise; the token comes
     * from the fragment's own view, which is null before onCreateView or after the view is
     * destroyed.
     */
    fun hideKeyboard() {
        val inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(this.view?.applicationWindowToken, 0)
    }

    /**
     * Use this overload when the focused widget is known; the token is taken from that widget's
     * window.
     */
    fun hideKeyboard(view: View) {
        val inputMethodManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Показать тоаст с текстом из ресурсов */
    fun showToast(resourceId: Int) = context?.let { Toast.makeText(it, resourceId, Toast.LENGTH_LONG).show() }

    /** Показать тоаст с переданным текстом */
    fun showToast(text: String) = context?.let { Toast.makeText(it, text, Toast.LENGTH_LONG).show() }

    /** Получить цвет из ресурсов */
    fun getColor(colorRes: Int) = context?.let { ContextCompat.getColor(it, colorRes) } ?: 0
}
