/*
 * Renders a pill-shaped, single-line search field with a search icon, a localized placeholder and
 * a clear icon. The field keeps its own copy of the text, seeded from searchString, and reports
 * every edit through onValueChange. Tapping the clear icon empties the text, reports the empty
 * string and then calls onSearchReset. Focus is tracked to decide when the clear icon appears, and
 * a one-time effect focuses the field when it starts with text.
 */
package ru.velrefen.modern.ui.components.bars

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.ui.components.textfields.BaseText
import ru.velrefen.modern.ui.theme.VelrefenM3Colors
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.modern.ui.theme.velrefenTypography
import ru.velrefen.sdk.core.VelrefenSdkConfigManager.ColorPalette

const val SEARCHBAR_TEST_TAG = "searchbar_test_tag"


/**
 * hintText is a string resource id, resolved with stringResource for the placeholder.
 */
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    searchString: String,
    hintText: Int,
    onValueChange: (String) -> Unit,
    onSearchReset: () -> Unit
) {
    // Starts true when there is an initial query, and the focus listener keeps it true whenever
    // the searchString parameter (not the edited text) is non-empty, so the clear icon stays
    // visible after focus leaves.
    var isFocused by remember { mutableStateOf(searchString.isNotEmpty()) }
    // Because remember has no key, this is seeded only on first composition, and later changes to
    // searchString from the caller do not replace the shown text.
    var text by remember { mutableStateOf(searchString) }

    val focusRequester = remember{ FocusRequester() }

    OutlinedTextField(
        value = text,
        onValueChange =
        { text = it
            onValueChange(text)
        },
        modifier = modifier
            .heightIn(min = 48.dp)
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged { isFocused = it.isFocused || searchString.isNotEmpty() },
        placeholder = {
            BaseText(
                text = stringResource(hintText),
                color = ColorPalette.basicOnBgSecondary,
                style = velrefenTypography.body1
            )
        },
        leadingIcon = {
            Icon(
                painter = painterResource(id = R.drawable.ic_search_20),
                contentDescription = "ic_search",
                modifier = Modifier.size(24.dp),
                tint = ColorPalette.basicOnBgSecondary
            )
        },
        trailingIcon = {
            // The reset icon is shown only while focused with non-blank text
            if (!text.isBlank() && isFocused) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_cancel_20),
                    contentDescription = "ic_cancel",
                    modifier = Modifier.size(24.dp).clickable{

                        // The text is cleared first so that onValueChange receives the empty
                        // string, and onSearchReset runs after that.
                        text = ""
                        onValueChange(text)
                        onSearchReset()

                    },
                    tint = ColorPalette.basicOnBgSecondary
                )
            }
        },
        singleLine = true,

        shape = CircleShape,

        colors = VelrefenM3Colors.searchBarColors(),
        textStyle = velrefenTypography.body1
    )

    // Keyed on Unit, so this runs only once, when the bar enters composition and the
    // focusRequester is already attached to the field.
    LaunchedEffect(key1 = Unit){
        if(text.isNotEmpty()){
            // requestFocus throws if the requester is not attached to a focusable node; the
            // exception is swallowed and the field simply stays unfocused.
            try { focusRequester.requestFocus() } catch(e: Exception){}
        }
    }

}



/**
 * Preview with an empty query, so the placeholder is shown and the clear icon is hidden.
 */
@Preview
@Composable
private fun SearchBarPreview(){
    VelrefenTheme{

        SearchBar(
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorPalette.basicBgPrimary),
            searchString = "",
            hintText = R.string.ui_kit__search_hint,
            onValueChange = {},
            onSearchReset = {}
        )

    }
}
