/*
 * Builds a trip-planning form in Jetpack Compose with text fields for city, country, traveler
 * count and budget, two date cards that open platform date pickers, and a submit button. All input
 * lives in state held inside HomeScreen. Tapping a date card raises a flag, the flag brings a
 * DatePickerDialog into the composition, and the chosen date is written back as text for the card
 * to show. Submitting checks the city and dates in a fixed order and shows a toast for the first
 * problem found. If every check passes, it navigates with the city and dates added to the detailed
 * route.
 */
package com.soldavia.tripcity_aitripplanner.Screens

import android.app.DatePickerDialog
import android.net.Uri
import android.widget.Toast
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachMoney
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.LocationCity
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Public
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.soldavia.tripcity_aitripplanner.R
import com.soldavia.tripcity_aitripplanner.ui.theme.Blue
import com.techtools.spendmate.navigation.NavigationItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The NavController is used only for the single navigate call on a valid submit. All form state is
 * created here, so nothing typed is visible outside this composable until the route string is
 * built.
 */
@Composable
fun HomeScreen(navController: NavController) {
    // These are the two stops of the background gradient, painted from top to bottom by the Box
    // below.
    val brushColor = listOf(
        Color(0xFF4B79A1),
        Color(0xFF283E51),
    )

    // This bold face is used only for the title. kanitFont below is the regular face used for the
    // other text.
    val fontFamily = FontFamily(Font(R.font.kanitbold))
    // The transition and both animated values keep running while the screen is composed. They
    // start again from their initial values each time HomeScreen enters composition.
    val infiniteTransition = rememberInfiniteTransition()
    // The value moves linearly from 0 to 1 over 10000 ms and then back to 0 over the same time.
    // RepeatMode.Reverse plays each cycle backwards instead of jumping back to the start.
    val offset by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(10000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    // The value swings from 0.2 to 0.8 in one second and back in the next, so a full cycle lasts
    // two seconds.
    val alpha by infiniteTransition.animateFloat(
        initialValue = 0.2f,
        targetValue = 0.8f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )
    // This context is passed to both date dialogs and to every toast on the screen.
    val context = LocalContext.current
    val kanitFont = FontFamily(Font(R.font.kanitregular))
    // Calendar.getInstance reads the current date on each recomposition. The year, month and day
    // below only seed the pickers, so each picker opens on today and not on a date already chosen.
    val calendar = Calendar.getInstance()
    val year = calendar.get(Calendar.YEAR)
    // Calendar.MONTH counts from zero, so March gives 2. The pickers take it in that same
    // zero-based form.
    val month = calendar.get(Calendar.MONTH)
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    // Field values are kept as TextFieldValue so the cursor and selection survive edits. remember
    // holds them across recompositions but not when the composition is rebuilt, such as after the
    // activity is recreated.
    var city by remember { mutableStateOf(TextFieldValue("")) }
    var country by remember { mutableStateOf(TextFieldValue("")) }
    var numberOfTravelers by remember { mutableStateOf(TextFieldValue("")) }
    var budget by remember { mutableStateOf(TextFieldValue("")) }
    // The label text also marks a date as not chosen yet. The submit checks compare against these
    // exact strings, so changing a label here means changing its check as well.
    var fromDate by remember { mutableStateOf("Starting Date") }
    // Each dialog flag is raised by its date card and cleared by its dialog. While a flag is true,
    // its DisposableEffect below keeps a dialog on screen.
    var fromDateDialog by remember { mutableStateOf(false) }
    var toDate by remember { mutableStateOf("Last Date") }
    var toDateDialog by remember { mutableStateOf(false) }

    if (fromDateDialog) {
        // The dialog is built and shown once while the flag is true, and dismissed when it leaves
        // the composition (the flag clears, or the screen is disposed, as on rotation), so its
        // window does not leak. Both the date callback and the dismiss listener clear the flag, so
        // a tap opens the picker and the next tap can open it again. The callback stores the date
        // as day/month/year with the month plus one, because Calendar and DatePickerDialog months
        // start at zero. For example, mMonth 2 becomes 3.
        DisposableEffect(Unit) {
            val dialog = DatePickerDialog(
                context,
                { _, mYear, mMonth, mDayOfMonth ->
                    fromDate = "$mDayOfMonth/${mMonth + 1}/$mYear"
                    // Clearing the flag removes the effect, so onDispose runs and dismisses the
                    // dialog that has just delivered its date.
                    fromDateDialog = false
                }, year, month, day
            ).apply {
                // Reset the flag on cancel too, so the dialog can be reopened
                setOnDismissListener { fromDateDialog = false }
            }
            dialog.show()
            onDispose { dialog.dismiss() }
        }
    }

    // This follows the same pattern as the starting-date dialog, but writes toDate and clears
    // toDateDialog. The picker sets no minimum date, so an end date earlier than the start is only
    // caught on submit.
    if (toDateDialog) {
        DisposableEffect(Unit) {
            val dialog = DatePickerDialog(
                context,
                { _, mYear, mMonth, mDayOfMonth ->
                    toDate = "$mDayOfMonth/${mMonth + 1}/$mYear"
                    toDateDialog = false
                }, year, month, day
            ).apply {
                setOnDismissListener { toDateDialog = false }
            }
            dialog.show()
            onDispose { dialog.dismiss() }
        }
    }

    // An endY of Float.POSITIVE_INFINITY stretches the gradient over the Box's full height. The
    // first colour sits at the top and the second at the bottom.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(brush = Brush.verticalGradient(brushColor, 0f, Float.POSITIVE_INFINITY)),
        contentAlignment = Alignment.TopStart
    ) {
        // Arrangement.Center places the whole form in the middle of the screen's height, after the
        // 16 dp padding on every side.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Plan Your Journey",
                color = Color.White,
                fontFamily = fontFamily,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(bottom = 32.dp)
            )
            // The two 10 dp spacers add 20 dp to the title's 32 dp bottom padding, so the city
            // field starts 52 dp below the title.
            Spacer(modifier = Modifier.height(10.dp))
            Spacer(modifier = Modifier.height(10.dp))
            // Every edit is stored exactly as typed, with no trimming or filtering. Validation
            // later sees the raw text, so a city made only of spaces counts as non-empty.
            OutlinedTextField(
                value = city,
                onValueChange = { city = it },
                label = { Text("Enter City") },
                leadingIcon = { Icon(Icons.Default.LocationCity, contentDescription = "City Icon") },
                textStyle = TextStyle(color = Color.White),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor = Color(0xffFFC0CB),
                    unfocusedBorderColor = Color(0xffFFDAB9),
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
            )
            // The country is stored in state but never read by the submit handler, so it does not
            // reach the route.
            OutlinedTextField(
                value = country,
                onValueChange = { country = it },
                label = { Text("Enter Country (Optional)") },
                leadingIcon = { Icon(Icons.Default.Public, contentDescription = "Country Icon") },
                textStyle = TextStyle(color = Color.White, fontFamily = kanitFont),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor = Color(0xffFFC0CB),
                    unfocusedBorderColor = Color(0xffFFDAB9),
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
            )

            // KeyboardType.Number only chooses the soft keyboard. The field still accepts any
            // text, because onValueChange stores the value unchanged, and the value is never
            // parsed here.
            OutlinedTextField(
                value = numberOfTravelers,
                onValueChange = { numberOfTravelers = it },
                label = { Text("Number of Travelers") },
                leadingIcon = { Icon(Icons.Default.People, contentDescription = "People Icon") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                textStyle = TextStyle(color = Color.White, fontFamily = kanitFont),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor = Color(0xffFFC0CB),
                    unfocusedBorderColor = Color(0xffFFDAB9),
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
            )

            // This field has 32 dp of bottom padding instead of 16, which opens a larger gap
            // before the date row. Like the traveler count, the budget is never read by the submit
            // handler.
            OutlinedTextField(
                value = budget,
                onValueChange = { budget = it },
                label = { Text("Select Budget") },
                leadingIcon = { Icon(Icons.Default.AttachMoney, contentDescription = "Budget Icon") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                textStyle = TextStyle(color = Color.White, fontFamily = kanitFont),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor = Color(0xffFFC0CB),
                    unfocusedBorderColor = Color(0xffFFDAB9),
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 32.dp)
            )


            // The row is 60 dp tall and both cards fill that height. With equal weights each card
            // gets half the row's width. The first card's 10 dp end padding comes out of its own
            // half and forms the gap between them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
            ) {
                // A tap only raises fromDateDialog. The dialog itself is created by the effect
                // near the top of this function on the next composition.
                Card(
                    shape = RoundedCornerShape(20.dp),
                    colors = CardDefaults.cardColors(containerColor = Blue),
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .weight(1f)
                        .padding(end = 10.dp)
                        .clickable { fromDateDialog = true }
                ) {
                    // The 16 dp inner padding applies inside the 60 dp card, which leaves about 28
                    // dp of height for the icon and date text.
                    Row(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Default.DateRange,
                            contentDescription = "To Date Icon",
                            tint = Color(0xff3F51B5)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // This shows the placeholder until a date is picked, then the
                        // day/month/year string built by the dialog callback.
                        Text(
                            text = fromDate,
                            color = Color.White,
                            fontFamily = kanitFont,
                            fontSize = 16.sp
                        )
                    }
                }

                // This card mirrors the starting-date card: a tap raises toDateDialog, and the
                // card shows toDate. It has no end padding, because the gap comes from the first
                // card.
                Card(
                    shape = RoundedCornerShape(20.dp),
                    colors = CardDefaults.cardColors(containerColor = Blue),
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .weight(1f)
                        .clickable { toDateDialog = true }
                ) {
                    Row(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Default.DateRange,
                            contentDescription = "To Date Icon",
                            tint = Color(0xff3F51B5)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = toDate,
                            color = Color.White,
                            fontFamily = kanitFont,
                            fontSize = 16.sp
                        )
                    }
                }
            }

            // This 30 dp space separates the date row from the submit button.
            Spacer(modifier = Modifier.height(30.dp))

            // The handler reads the state values at the moment of the tap, so it always validates
            // what is currently shown on screen.
            Button(
                onClick = {
                    // Validate inputs
                    when {
                        // The checks run in order and only the first failure shows a toast, so
                        // each tap reports one problem. Only an empty city, a missing date and an
                        // end date before the start are rejected here; country, traveler count and
                        // budget are never checked.
                        city.text.isEmpty() -> {
                            // Each failing branch only shows a toast and leaves all state
                            // unchanged, so the user can correct the input and tap again.
                            Toast.makeText(context, "Please enter a city", Toast.LENGTH_SHORT).show()
                        }

                        fromDate == "Starting Date" -> {
                            // This branch is reached only while fromDate still equals the label
                            // set at creation. Any picked date replaces that label.
                            Toast.makeText(context, "Please select a starting date", Toast.LENGTH_SHORT).show()
                        }

                        toDate == "Last Date" -> {
                            Toast.makeText(context, "Please select an ending date", Toast.LENGTH_SHORT).show()
                        }

                        // Both dates are held as picked, d/m/yyyy; an end before the start is refused.
                        SimpleDateFormat("d/M/yyyy", Locale.ROOT).run { parse(toDate)!!.before(parse(fromDate)) } -> {
                            // Date.before is strict, so choosing the same day for both dates
                            // passes this check and navigates.
                            Toast.makeText(context, "Please select an ending date on or after the starting date", Toast.LENGTH_SHORT).show()
                        }


                        else -> {
                            // Navigate to detailed screen with the data
                            val route = NavigationItem.Detailed.route + "?city=${Uri.encode(city.text)}&fromDate=$fromDate&toDate=$toDate"
                            // The route carries only the city and the two dates as query text; the
                            // city is URI-encoded so characters such as & # % ? reach the detailed
                            // screen intact. For example, it ends in
                            // "?city=X&fromDate=d/m/yyyy&toDate=d/m/yyyy", with slashes kept as
                            // picked.
                            navController.navigate(route)
                        }
                    }
                },
                colors = ButtonDefaults.buttonColors(containerColor = Blue),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
            ) {
                // The button label uses the regular face at 18 sp, slightly larger than the 16 sp
                // date text.
                Text(
                    text = "Submit",
                    fontFamily = kanitFont,
                    color = Color.White,
                    fontSize = 18.sp
                )
            }
        }
    }
}
