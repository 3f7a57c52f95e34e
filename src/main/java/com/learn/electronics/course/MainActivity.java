/*
 * Drives the main lesson menu of a course whose lessons are PDF files. On creation it checks for
 * an active network. If one is up, it starts OneSignal push, sets up the toolbar and navigation
 * drawer, and requests one interstitial ad behind a blocking progress dialog. It then fills a
 * table of 35 PDF file names and wires 35 lesson buttons plus two store buttons. Most lesson
 * buttons record their lesson in pendingLesson and show the ad, and the ad's close callback maps
 * that lesson to a file name and starts PdfActivity with it under the "links" extra; if no ad is
 * ready, or for every fourth lesson, PdfActivity opens at once. With no network, a dialog that
 * cannot be dismissed offers a retry that recreates the activity, and pressing back always shows
 * an exit-or-rate prompt.
 */
package com.learn.electronics.course;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.navigation.NavigationView;
import com.onesignal.OneSignal;

public class MainActivity extends AppCompatActivity {
    /**
     * Created and loaded once in onCreate's online branch and shared by every ad-gated lesson
     * button. It is assigned only in that branch, which is also the only place the buttons that
     * read it get their listeners, so those click handlers exist only when it is set.
     */
    public InterstitialAd interstitialAd;
    /**
     * Button n (lessonButton1 to lessonButton35) is bound from view id bn and opens pdfLinks[n-1].
     * rateButton and developerButton come from ids b36 and b37. The jumbled declaration order has
     * no effect, since each field is bound by name.
     */
    public Button lessonButton1, lessonButton2, lessonButton4, lessonButton5, lessonButton6, lessonButton7, lessonButton15,
            lessonButton16, lessonButton17, lessonButton18, lessonButton19, lessonButton20, lessonButton21,
            lessonButton22, lessonButton23, lessonButton24, lessonButton25, lessonButton26, lessonButton27,
            lessonButton28, lessonButton29, lessonButton30, lessonButton31, lessonButton32, lessonButton33,
            lessonButton34, lessonButton35, lessonButton3, lessonButton8, lessonButton9, lessonButton10,
            lessonButton11, lessonButton12, lessonButton13, lessonButton14, rateButton, developerButton;
    /**
     * The drawer, its toolbar toggle and the navigation view are tied together in onCreate. The
     * toggle needs the toolbar, so it is built only after setSupportActionBar.
     */
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public NavigationView navigationView;
    /**
     * Holds 35 PDF file names, with slot i holding "(i+1).pdf", so slot 0 is "1.pdf" and slot 34
     * is "35.pdf". Slots stay null until onCreate's online branch fills them, which happens before
     * any button listener is registered, so a click always finds a name.
     */
    public String[] pdfLinks = new String[35];
    // Lesson to open once the interstitial ad has been closed
    public LessonId pendingLesson;
    /**
     * Replaces the default back behaviour: instead of finishing the activity, it asks the user
     * whether to leave or to rate the app.
     */
    @Override
    public void onBackPressed()
    {
        AlertDialog.Builder exit = new AlertDialog.Builder(this);
        exit.setMessage("Do You Want to Exit");
        // Cancelable, so pressing back again or tapping outside just closes the prompt and leaves
        // the user on the menu.
        exit.setCancelable(true);
        exit.setPositiveButton("EXIT :(",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Leaving means starting the home screen rather than calling finish. This activity
                // is not finished here; it is only covered by the launcher.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                // FLAG_ACTIVITY_NEW_TASK lets the home intent open the launcher in its own task
                // instead of on top of this one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        // The negative button opens the same store listing that rateButton opens in onCreate.
        exit.setNegativeButton("RATE THIS APP :)",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.learn.electronics.course")));
            }
        });


        // Each button's listener runs when it is tapped, and the AlertDialog closes itself after
        // either button is pressed.
        exit.create().show();

    }

    /**
     * All menu, ad and drawer setup sits inside the connected branch. On the offline path, every
     * field except the pdfLinks array created at declaration stays null, and only the retry dialog
     * is built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Looks up the connectivity service through the application context. getActiveNetworkInfo
        // returns null when no network is active, and the check below treats that as offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
         NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // All three conditions must hold. A null NetworkInfo short-circuits straight to the
        // offline branch before isConnected is called on it.
        if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable())
                {

                    // Initialises OneSignal push. Notifications that arrive while the app is in
                    // front are shown as system notifications, and the device unsubscribes when
                    // the user turns notifications off.
                    OneSignal.startInit(this)
                            .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                            .unsubscribeWhenNotificationsAreDisabled(true)
                            .init();


                    // custom_toolbar becomes the action bar, and the same toolbar instance is
                    // passed to the drawer toggle further down.
                    Toolbar toolbar = findViewById(R.id.custom_toolbar);
                    setSupportActionBar(toolbar);


                    // The ad is requested only here, once per run of onCreate. Every ad-gated
                    // button then reads this same instance.
                    interstitialAd = new InterstitialAd(this);
                    interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitialAd.loadAd(adRequest);
                    // A modal progress dialog covers the menu while the ad request is in flight,
                    // so no lesson can be opened before the ad has either loaded or failed.
                    final ProgressDialog progressDialog = new ProgressDialog(MainActivity.this);
                    progressDialog.setTitle("Please Wait....");
                    progressDialog.setMessage("Loading...");
                    // Because it is not cancelable, the dialog can only be removed by the load or
                    // failure callback in the listener below; back and outside taps do nothing.
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // One listener serves two jobs: it clears the progress dialog when the request
                    // finishes, and it routes to the chosen PDF once a shown ad is closed.
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            // Success only dismisses the dialog. The lesson buttons later call
                            // isLoaded to decide between showing the ad and opening the PDF
                            // directly.
                            progressDialog.dismiss();

                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            // On failure isLoaded stays false, so every ad-gated button falls back
                            // to opening its PDF immediately and the lessons remain reachable.
                            progressDialog.dismiss();
                        }

                        // Runs when the user closes an ad that a lesson button showed.
                        // pendingLesson, which that button set just before show(), says which PDF
                        // to open.
                        @Override
                        public void onAdClosed() {
                            Intent intent;
                            String link;
                            // Maps each constant to a pdfLinks slot. Suffixes match slots only up
                            // to A14, because slots 3, 7, 11, 15, 19, 23, 27 and 31 belong to
                            // buttons that never show the ad and so have no constant. Example:
                            // lessonButton17 sets A15, and this switch reads pdfLinks[16], which
                            // is "17.pdf", the same file that button's no-ad branch opens.
                            switch (pendingLesson) {
                                // Every case builds the same PdfActivity intent and differs only
                                // in the slot. Adding a gated lesson therefore needs a constant, a
                                // case here and a button branch that all agree on one slot.
                                case A0: intent = new Intent(MainActivity.this, PdfActivity.class); link = pdfLinks[0]; break;
                                case A1: intent = new Intent(MainActivity.this, PdfActivity.class); link = pdfLinks[1]; break;
                                case A2: intent = new Intent(MainActivity.this, PdfActivity.class); link = pdfLinks[2]; break;
                                case A4: intent = new Intent(MainActivity.this, PdfActivity.class); link = pdfLinks[4]; break;
                                case A5: intent = new Intent(MainActivity.this, PdfActivity.class); link = pdfLinks[5]; break;
                                case A6: intent = new Intent(MainActivity.this, PdfActivity.class); link = pdfLinks[6]; break;
                                case A8: intent = new Intent(MainActivity.this, PdfActivity.class); link = pdfLinks[8]; break;
                                case A9: intent = new Intent(MainActivity.this, PdfActivity.class); link = pdfLinks[9]; break;
                                case A10: intent = new Intent(MainActivity.this, PdfActivity.class); link = pdfLinks[10]; break;
                                case A12: intent = new Intent(MainActivity.this, PdfActivity.class); link = pdfLinks[12]; break;
                                case A13: intent = new Intent(MainActivity.this, PdfActivity.class); link = pdfLinks[13]; break;
                                case A14: intent = new Intent(MainActivity.this, PdfActivity.class); link = pdfLinks[14]; break;
                                // From A15 on, the slot runs one ahead of the suffix, from A18
                                // two, from A21 three, from A24 four and from A27 five; each step
                                // skips one direct-open slot.
                                case A15: intent = new Intent(MainActivity.this, PdfActivity.class); link = pdfLinks[16]; break;
                                case A16: intent = new Intent(MainActivity.this, PdfActivity.class); link = pdfLinks[17]; break;
                                case A17: intent = new Intent(MainActivity.this, PdfActivity.class); link = pdfLinks[18]; break;
                                // A18 reads pdfLinks[20], which is "21.pdf", matching
                                // lessonButton21. Slot 19 belongs to lessonButton20, which never
                                // shows the ad.
                                case A18: intent = new Intent(MainActivity.this, PdfActivity.class); link = pdfLinks[20]; break;
                                case A19: intent = new Intent(MainActivity.this, PdfActivity.class); link = pdfLinks[21]; break;
                                case A20: intent = new Intent(MainActivity.this, PdfActivity.class); link = pdfLinks[22]; break;
                                case A21: intent = new Intent(MainActivity.this, PdfActivity.class); link = pdfLinks[24]; break;
                                case A22: intent = new Intent(MainActivity.this, PdfActivity.class); link = pdfLinks[25]; break;
                                case A23: intent = new Intent(MainActivity.this, PdfActivity.class); link = pdfLinks[26]; break;
                                // A24 reads pdfLinks[28], which is "29.pdf", matching
                                // lessonButton29. Slot 27 is skipped because it is opened
                                // directly.
                                case A24: intent = new Intent(MainActivity.this, PdfActivity.class); link = pdfLinks[28]; break;
                                case A25: intent = new Intent(MainActivity.this, PdfActivity.class); link = pdfLinks[29]; break;
                                case A26: intent = new Intent(MainActivity.this, PdfActivity.class); link = pdfLinks[30]; break;
                                case A27: intent = new Intent(MainActivity.this, PdfActivity.class); link = pdfLinks[32]; break;
                                case A28: intent = new Intent(MainActivity.this, PdfActivity.class); link = pdfLinks[33]; break;
                                // The last case, A29, reads slot 34, the final slot of the
                                // 35-element table.
                                case A29: intent = new Intent(MainActivity.this, PdfActivity.class); link = pdfLinks[34]; break;
                                // Every LessonId constant has a case above, so any value a button
                                // sets leaves through a case rather than through this branch.
                                default: return;
                            }
                            // PdfActivity receives the file name under the "links" key, the same
                            // key every direct-open branch below uses.
                            intent.putExtra("links", link);
                            // The PDF starts only after the ad is gone, so the lesson appears
                            // right after the user dismisses the ad.
                            startActivity(intent);
                        }
                    });


                    // The ids mydrawer and cnav must exist in activity_main. Registering the
                    // toggle as a drawer listener keeps the toolbar icon in step with the drawer
                    // as it slides open or closed.
                    drawerLayout = findViewById(R.id.mydrawer);
                    navigationView = findViewById(R.id.cnav);
                    // R.string.open and R.string.close are the descriptions the toggle uses for
                    // its open and close actions.
                    drawerToggle = new ActionBarDrawerToggle(MainActivity.this, drawerLayout, toolbar, R.string.open, R.string.close);
                    drawerLayout.addDrawerListener(drawerToggle);
                    // syncState sets the toolbar icon to match whether the drawer is currently
                    // open.
                    drawerToggle.syncState();

                    // The table is filled after the ad listener is created. That order is fine
                    // because onAdClosed reads pdfLinks only when a shown ad closes, which
                    // requires a button click after onCreate has finished.
                    pdfLinks[0] = "1.pdf";
                    pdfLinks[1] = "2.pdf";
                    pdfLinks[2] = "3.pdf";
                    // Slot 3 ("4.pdf") is read only by lessonButton4's direct branch. The same
                    // holds for slots 7, 11, 15, 19, 23, 27 and 31.
                    pdfLinks[3] = "4.pdf";
                    pdfLinks[4] = "5.pdf";
                    pdfLinks[5] = "6.pdf";
                    pdfLinks[6] = "7.pdf";
                    pdfLinks[7] = "8.pdf";
                    pdfLinks[8] = "9.pdf";
                    pdfLinks[9] = "10.pdf";
                    pdfLinks[10] = "11.pdf";
                    pdfLinks[11] = "12.pdf";
                    pdfLinks[12] = "13.pdf";
                    pdfLinks[13] = "14.pdf";
                    pdfLinks[14] = "15.pdf";
                    pdfLinks[15] = "16.pdf";
                    pdfLinks[16] = "17.pdf";
                    pdfLinks[17] = "18.pdf";
                    pdfLinks[18] = "19.pdf";
                    pdfLinks[19] = "20.pdf";
                    pdfLinks[20] = "21.pdf";
                    pdfLinks[21] = "22.pdf";
                    pdfLinks[22] = "23.pdf";
                    pdfLinks[23] = "24.pdf";
                    pdfLinks[24] = "25.pdf";
                    pdfLinks[25] = "26.pdf";
                    pdfLinks[26] = "27.pdf";
                    pdfLinks[27] = "28.pdf";
                    pdfLinks[28] = "29.pdf";
                    pdfLinks[29] = "30.pdf";
                    pdfLinks[30] = "31.pdf";
                    pdfLinks[31] = "32.pdf";
                    pdfLinks[32] = "33.pdf";
                    pdfLinks[33] = "34.pdf";
                    pdfLinks[34] = "35.pdf";


                // Each lookup relies on ids b1 to b37 existing in activity_main. A missing id
                // yields null, and the setOnClickListener call on that field below would then
                // throw.
                lessonButton1 = findViewById(R.id.b1);
                lessonButton2 = findViewById(R.id.b2);
                lessonButton3 = findViewById(R.id.b3);
                lessonButton4 = findViewById(R.id.b4);
                lessonButton5 = findViewById(R.id.b5);
                lessonButton6 = findViewById(R.id.b6);
                lessonButton7 = findViewById(R.id.b7);
                lessonButton8 = findViewById(R.id.b8);
                lessonButton9 = findViewById(R.id.b9);
                lessonButton10 = findViewById(R.id.b10);
                lessonButton11 = findViewById(R.id.b11);
                lessonButton12 = findViewById(R.id.b12);
                lessonButton13 = findViewById(R.id.b13);
                lessonButton14 = findViewById(R.id.b14);
                lessonButton15 = findViewById(R.id.b15);
                lessonButton16 = findViewById(R.id.b16);
                lessonButton17 = findViewById(R.id.b17);
                lessonButton18 = findViewById(R.id.b18);
                lessonButton19 = findViewById(R.id.b19);
                lessonButton20 = findViewById(R.id.b20);
                lessonButton21 = findViewById(R.id.b21);
                lessonButton22 = findViewById(R.id.b22);
                lessonButton23 = findViewById(R.id.b23);
                lessonButton24 = findViewById(R.id.b24);
                lessonButton25 = findViewById(R.id.b25);
                lessonButton26 = findViewById(R.id.b26);
                lessonButton27 = findViewById(R.id.b27);
                lessonButton28 = findViewById(R.id.b28);
                lessonButton29 = findViewById(R.id.b29);
                lessonButton30 = findViewById(R.id.b30);
                lessonButton31 = findViewById(R.id.b31);
                lessonButton32 = findViewById(R.id.b32);
                lessonButton33 = findViewById(R.id.b33);
                lessonButton34 = findViewById(R.id.b34);
                lessonButton35 = findViewById(R.id.b35);
                // b36 and b37 are not lessons; they open store pages.
                rateButton = findViewById(R.id.b36);
                developerButton = findViewById(R.id.b37);


                 // Template for the ad-gated buttons. If an ad is ready, the button stores its
                 // lesson and shows the ad, and onAdClosed opens the PDF; otherwise it opens the
                 // PDF at once. Both paths end at pdfLinks[0] here.
                 lessonButton1.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         // isLoaded is checked on every click, so an ad that has failed or is
                         // still loading never blocks the lesson.
                         if (interstitialAd.isLoaded()) {
                             // Must be set before show(), because onAdClosed reads it to choose
                             // the file.
                             pendingLesson = LessonId.A0;
                             interstitialAd.show();
                         } else {
                             // The fallback builds exactly the intent that onAdClosed would build
                             // for A0, with "links" set to the file name.
                             Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                             intent.putExtra("links", pdfLinks[0]);
                             startActivity(intent);
                         }
                     }
                });

                lessonButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (interstitialAd.isLoaded()) {
                            pendingLesson = LessonId.A1;
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                            intent.putExtra("links", pdfLinks[1]);
                            startActivity(intent);
                        }
                    }
                });


                // lessonButton3 passes A2, and onAdClosed reads slot 2, which is "3.pdf".
                lessonButton3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (interstitialAd.isLoaded()) {
                            pendingLesson = LessonId.A2;
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                            intent.putExtra("links", pdfLinks[2]);
                            startActivity(intent);
                        }
                    }
                });

                // lessonButton4 never checks the ad and always opens pdfLinks[3] directly. Buttons
                // 8, 12, 16, 20, 24, 28 and 32 do the same, so every fourth lesson is free of the
                // ad.
                lessonButton4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                            intent.putExtra("links", pdfLinks[3]);
                            startActivity(intent);
                    }
                });

                // From here, each gated button n passes the constant whose case in onAdClosed
                // reads pdfLinks[n-1]. For lessonButton5 that is A4 and slot 4.
                lessonButton5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (interstitialAd.isLoaded()) {
                            pendingLesson = LessonId.A4;
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                            intent.putExtra("links", pdfLinks[4]);
                            startActivity(intent);
                        }
                    }
                });

                lessonButton6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (interstitialAd.isLoaded()) {
                            pendingLesson = LessonId.A5;
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                            intent.putExtra("links", pdfLinks[5]);
                            startActivity(intent);
                        }
                    }
                });

                lessonButton7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (interstitialAd.isLoaded()) {
                            pendingLesson = LessonId.A6;
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                            intent.putExtra("links", pdfLinks[6]);
                            startActivity(intent);
                        }
                    }
                });

                // Direct-open: pdfLinks[7], which is "8.pdf", with no ad check.
                lessonButton8.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                            intent.putExtra("links", pdfLinks[7]);
                            startActivity(intent);
                    }
                });

                lessonButton9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (interstitialAd.isLoaded()) {
                            pendingLesson = LessonId.A8;
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                            intent.putExtra("links", pdfLinks[8]);
                            startActivity(intent);
                        }
                    }
                });

                lessonButton10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (interstitialAd.isLoaded()) {
                            pendingLesson = LessonId.A9;
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                            intent.putExtra("links", pdfLinks[9]);
                            startActivity(intent);
                        }
                    }
                });

                lessonButton11.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (interstitialAd.isLoaded()) {
                            pendingLesson = LessonId.A10;
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                            intent.putExtra("links", pdfLinks[10]);
                            startActivity(intent);
                        }
                    }
                });

                // Direct-open: pdfLinks[11], which is "12.pdf".
                lessonButton12.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                            intent.putExtra("links", pdfLinks[11]);
                            startActivity(intent);
                    }
                });

                lessonButton13.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (interstitialAd.isLoaded()) {
                            pendingLesson = LessonId.A12;
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                            intent.putExtra("links", pdfLinks[12]);
                            startActivity(intent);
                        }
                    }
                });

                lessonButton14.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (interstitialAd.isLoaded()) {
                            pendingLesson = LessonId.A13;
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                            intent.putExtra("links", pdfLinks[13]);
                            startActivity(intent);
                        }
                    }
                });

                lessonButton15.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (interstitialAd.isLoaded()) {
                            pendingLesson = LessonId.A14;
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                            intent.putExtra("links", pdfLinks[14]);
                            startActivity(intent);
                        }
                    }
                });

                // lessonButton16 opens "16.pdf" directly. Slot 15 has no constant, which is why
                // the enum suffixes fall one behind the slot from the next button on.
                lessonButton16.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                            intent.putExtra("links", pdfLinks[15]);
                            startActivity(intent);
                    }
                });

                // lessonButton17 passes A15, and onAdClosed reads pdfLinks[16], the same slot as
                // this button's else branch.
                lessonButton17.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (interstitialAd.isLoaded()) {
                            pendingLesson = LessonId.A15;
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                            intent.putExtra("links", pdfLinks[16]);
                            startActivity(intent);
                        }
                    }
                });

                lessonButton18.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (interstitialAd.isLoaded()) {
                            pendingLesson = LessonId.A16;
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                            intent.putExtra("links", pdfLinks[17]);
                            startActivity(intent);
                        }
                    }
                });

                lessonButton19.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (interstitialAd.isLoaded()) {
                            pendingLesson = LessonId.A17;
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                            intent.putExtra("links", pdfLinks[18]);
                            startActivity(intent);
                        }
                    }
                });

                // Direct-open: pdfLinks[19], which is "20.pdf".
                lessonButton20.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                            intent.putExtra("links", pdfLinks[19]);
                            startActivity(intent);
                    }
                });

                // lessonButton21 passes A18, which onAdClosed maps to slot 20.
                lessonButton21.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (interstitialAd.isLoaded()) {
                            pendingLesson = LessonId.A18;
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                            intent.putExtra("links", pdfLinks[20]);
                            startActivity(intent);
                        }
                    }
                });

                lessonButton22.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (interstitialAd.isLoaded()) {
                            pendingLesson = LessonId.A19;
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                            intent.putExtra("links", pdfLinks[21]);
                            startActivity(intent);
                        }
                    }
                });

                lessonButton23.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (interstitialAd.isLoaded()) {
                            pendingLesson = LessonId.A20;
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                            intent.putExtra("links", pdfLinks[22]);
                            startActivity(intent);
                        }
                    }
                });

                // Direct-open: pdfLinks[23], which is "24.pdf".
                lessonButton24.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                            intent.putExtra("links", pdfLinks[23]);
                            startActivity(intent);
                    }
                });

                // lessonButton25 passes A21, which onAdClosed maps to slot 24.
                lessonButton25.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (interstitialAd.isLoaded()) {
                            pendingLesson = LessonId.A21;
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                            intent.putExtra("links", pdfLinks[24]);
                            startActivity(intent);
                        }
                    }
                });

                lessonButton26.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (interstitialAd.isLoaded()) {
                            pendingLesson = LessonId.A22;
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                            intent.putExtra("links", pdfLinks[25]);
                            startActivity(intent);
                        }
                    }
                });

                lessonButton27.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (interstitialAd.isLoaded()) {
                            pendingLesson = LessonId.A23;
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                            intent.putExtra("links", pdfLinks[26]);
                            startActivity(intent);
                        }
                    }
                });

                // Direct-open: pdfLinks[27], which is "28.pdf".
                lessonButton28.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                            intent.putExtra("links", pdfLinks[27]);
                            startActivity(intent);
                    }
                });

                // lessonButton29 passes A24, which onAdClosed maps to slot 28.
                lessonButton29.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (interstitialAd.isLoaded()) {
                            pendingLesson = LessonId.A24;
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                            intent.putExtra("links", pdfLinks[28]);
                            startActivity(intent);
                        }
                    }
                });

                lessonButton30.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (interstitialAd.isLoaded()) {
                            pendingLesson = LessonId.A25;
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                            intent.putExtra("links", pdfLinks[29]);
                            startActivity(intent);
                        }
                    }
                });

                lessonButton31.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (interstitialAd.isLoaded()) {
                            pendingLesson = LessonId.A26;
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                            intent.putExtra("links", pdfLinks[30]);
                            startActivity(intent);
                        }
                    }
                });

                // Direct-open: pdfLinks[31], which is "32.pdf".
                lessonButton32.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                            intent.putExtra("links", pdfLinks[31]);
                            startActivity(intent);
                    }
                });

                // lessonButton33 passes A27, which onAdClosed maps to slot 32.
                lessonButton33.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (interstitialAd.isLoaded()) {
                            pendingLesson = LessonId.A27;
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                            intent.putExtra("links", pdfLinks[32]);
                            startActivity(intent);
                        }
                    }
                });

                lessonButton34.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (interstitialAd.isLoaded()) {
                            pendingLesson = LessonId.A28;
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                            intent.putExtra("links", pdfLinks[33]);
                            startActivity(intent);
                        }
                    }
                });

                // The last lesson button passes A29, which maps to slot 34, so the constant and
                // slot numbering end together on "35.pdf".
                lessonButton35.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (interstitialAd.isLoaded()) {
                            pendingLesson = LessonId.A29;
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(MainActivity.this, PdfActivity.class);
                            intent.putExtra("links", pdfLinks[34]);
                            startActivity(intent);
                        }
                    }
                });

                // This button opens the app's store listing through ACTION_VIEW, so the user can
                // rate it there.
                rateButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.learn.electronics.course"));
                        startActivity(intent);


                    }
                });

                // Opens the developer's store page with ACTION_VIEW and lets the system pick which
                // app handles the link, in the same way rateButton opens the app listing.
                developerButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                        startActivity(intent);


                    }
                });

                   // Drawer menu selections are accepted but trigger nothing else. Returning true
                   // marks the tapped item as handled and shows it as selected.
                   navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        return true;
                    }
                });
                }
                else {
                    // Offline path: none of the views or listeners above are bound, and this
                    // dialog is the only interactive element.
                    Dialog dialog = new Dialog(MainActivity.this);
                    dialog.setContentView(R.layout.aert_dialog);
                    // With both flags false, back and outside touches cannot close the dialog, so
                    // the retry button is the only way forward.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    // The window sizes itself to its content, and the transparent background lets
                    // the layout's own shape show without the default dialog frame.
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Uses the platform's standard dialog animation when the window is shown and
                    // hidden.
                    dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
                    // try_again is looked up in the dialog's layout (aert_dialog), not the
                    // activity's, so it must be declared there.
                    Button tryBtn = dialog.findViewById(R.id.try_again);
                    tryBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // recreate rebuilds the activity, so onCreate runs again and rechecks
                            // the network; if it is now up, the full menu is built.
                            recreate();
                        }
                    });
                    dialog.show();
                }
    }
    // Lessons that show an interstitial ad before their PDF is opened
    public enum LessonId {
        /**
         * The constants cover only ad-gated lessons, 27 in all. Together with the eight
         * direct-open buttons they account for all 35 lessons, and the switch in onAdClosed is the
         * only place they are turned into pdfLinks slots.
         */
        A0,
        A1,
        A2,
        /**
         * There is no A3, because slot 3 belongs to lessonButton4, which opens without an ad. A7
         * and A11 are missing for the same reason.
         */
        A4,
        A5,
        A6,
        A8,
        A9,
        A10,
        A12,
        A13,
        A14,
        /**
         * A15 is the first constant whose suffix no longer equals its slot; it maps to slot 16.
         */
        A15,
        A16,
        A17,
        A18,
        A19,
        A20,
        A21,
        A22,
        A23,
        A24,
        A25,
        A26,
        A27,
        A28,
        A29
    }
}
