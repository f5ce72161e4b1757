/*
 * Builds a settings screen from five fixed lists: language choice, review and update links, other
 * apps, policy pages and contact options. Each list has its own anonymous RecyclerView adapter
 * that inflates ListCellHolder rows. The language rows read and write the shared EEConfig language
 * index. Tapping a different language switches the resource locale, re-reads every visible label
 * and tells all five adapters to rebind, so each onBindViewHolder fetches its text again in the
 * new language. The other rows launch Intents: store pages, the agreement and privacy activities,
 * a website, or a prefilled email or SMS from sendEmail and sendSMS.
 */
package com.welbetor.photoinformationviewer.settings;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbetor.photoinformationviewer.R;
import com.welbetor.photoinformationviewer.shared.EEConfig;
import com.welbetor.photoinformationviewer.shared.ListCellHolder;
import com.welbetor.photoinformationviewer.shared.ListCellHolderAccessoryType;

import java.util.Locale;
import java.util.Objects;

/**
 * All rows are built in onCreate. The five lists and two footer labels are kept as fields so the
 * language click handler can refresh them after a locale change.
 */
public class SettingsActivity extends AppCompatActivity {

    /**
     * While this stays false as initialised, the else branch in onCreate runs, so both back
     * controls close the activity.
     */
    private boolean          isPad             = false;
    /**
     * These are view-type codes returned by the language adapter's getItemViewType. CELL_VIEW_ON
     * marks the currently chosen language row and selects the "_on" layout, so the two values must
     * differ.
     */
    private final int        CELL_VIEW         = 1;
    private final int        CELL_VIEW_ON      = 2;
    /**
     * These lists are assigned later in onCreate than the language adapter that uses them. Clicks
     * are dispatched only after onCreate returns, so all five are set before the language handler
     * can call notifyDataSetChanged on them.
     */
    RecyclerView             languageRecyclerView;
    RecyclerView             aboutRecyclerView;
    RecyclerView             productsRecyclerView;
    RecyclerView             policyRecyclerView;
    RecyclerView             contactRecyclerView;
    TextView                 copyrightLabel;
    TextView                 allRightsLabel;

    /**
     * The lint check is suppressed because a language change alters every row's text and the
     * chosen row's view type, so whole-list refreshes are used.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        /*  Title View Begin  */
        ImageView backImageView = findViewById(R.id.back_image_view);
        TextView  backLabel     = findViewById(R.id.back_label);
        // When true, the back controls are hidden and given no click listeners. Otherwise tapping
        // either the arrow or the label finishes the activity.
        if (isPad) {
            backImageView.setVisibility(View.INVISIBLE);
            backLabel.setVisibility(View.INVISIBLE);
        } else {
            backImageView.setOnClickListener(view -> finish());
            backLabel.setOnClickListener(view -> finish());
        }
        /*  Title View End  */

        /*  Content View Begin  */

        TextView languageTextLabel = findViewById(R.id.language_text_label);
        languageTextLabel.setText(getResources().getText(R.string.k_language));

        TextView aboutTextLabel = findViewById(R.id.about_text_label);
        aboutTextLabel.setText(getResources().getText(R.string.k_about_photo_exif_info_viewer));

        TextView productsTextLabel = findViewById(R.id.products_text_label);
        productsTextLabel.setText(getResources().getText(R.string.k_products));

        TextView policyTextLabel = findViewById(R.id.policy_text_label);
        policyTextLabel.setText(getResources().getText(R.string.k_policy));

        TextView contactTextLabel = findViewById(R.id.contact_text_label);
        contactTextLabel.setText(getResources().getText(R.string.k_contact_us));

        copyrightLabel = findViewById(R.id.copyright_textView);
        copyrightLabel.setText(getResources().getText(R.string.k_copyright_2020_2023_welbetor));

        allRightsLabel = findViewById(R.id.all_rights_textView);
        allRightsLabel.setText(getResources().getText(R.string.k_all_rights_reserved));

        // These are parallel arrays: index i is the name shown in row i and the Locale applied
        // when row i is tapped. EEConfig's language index uses the same numbering, and sendEmail
        // and sendSMS index their own copies of the names. All three orders must match.
        final String[] languages = new String[]{"English", "简体中文", "繁體中文"};
        final Locale[] languageLocals = new Locale[]{Locale.ENGLISH, Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE};
        languageRecyclerView = findViewById(R.id.language_recycler_view);
        // Scrolling is turned off in both directions so this list never scrolls its own rows. The
        // other four lists use the same layout-manager pattern.
        LinearLayoutManager languageLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        languageRecyclerView.setLayoutManager(languageLayoutManager);
        languageRecyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The row's view type, from getItemViewType, picks the layout. The chosen language
                // gets layout_list_value_cell_on and the others get layout_list_value_cell.
                // Inflating with a null parent means the root's layout params are not resolved
                // against the list.
                if (viewType == CELL_VIEW) {
                    View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_value_cell, null);
                    return new ListCellHolder(cellView);
                } else {
                    View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_value_cell_on, null);
                    return new ListCellHolder(cellView);
                }
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ListCellHolder cellHolder = (ListCellHolder)holder;
                // The row text comes from the fixed names array, so it does not change with the
                // locale. The detail label is cleared and a checkmark accessory is set on every
                // row.
                cellHolder.textLabel.setText(languages[position]);
                cellHolder.detailTextLabel.setText("");
                cellHolder.setAccessoryType(SettingsActivity.this, ListCellHolderAccessoryType.checkmark);
                // Row 2 is the last of three, so hiding its separator leaves no line under the
                // final row. The other lists apply the same rule to their own last index.
                if (position == 2) {
                    cellHolder.setSeparatorVisibility(View.INVISIBLE);
                } else {
                    cellHolder.setSeparatorVisibility(View.VISIBLE);
                }
                // A new listener is set on each bind, replacing the previous one. The inner
                // position shadows the bind parameter and is read at click time, so it reflects
                // the row's current place in the adapter.
                cellHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position =  cellHolder.getAbsoluteAdapterPosition();
                        // Tapping the language that is already selected returns at once, with no
                        // locale change and no refresh.
                        if (EEConfig.shared().EELanguageIndex == position) {
                            return;
                        }
                        Log.v("LanguageLocal", "*****************************");
                        Log.v("LanguageLocal", "选择语言" + languages[position]);
                        Log.v("LanguageLocal", "*****************************");
                        // The index is stored before the rebinds below, so getItemViewType marks
                        // the new row as chosen. For example, going from English (0) to row 1
                        // stores 1 and applies Locale.SIMPLIFIED_CHINESE. On rebind, row 1 becomes
                        // CELL_VIEW_ON and row 0 becomes CELL_VIEW. updateConfiguration changes
                        // this activity's Resources, so every later getString or getText returns
                        // the new language.
                        EEConfig.shared().setLanguageIndex(position);
                        DisplayMetrics dm = getResources().getDisplayMetrics();
                        Configuration config = getResources().getConfiguration();
                        config.setLocale(languageLocals[position]);
                        getResources().updateConfiguration(config, dm);

                        // Labels set once in onCreate do not follow the locale by themselves. Each
                        // section header is therefore re-read here, while the rows are refreshed
                        // through their adapters.
                        languageTextLabel.setText(SettingsActivity.this.getString(R.string.k_language));
                        aboutTextLabel.setText(SettingsActivity.this.getString(R.string.k_about_photo_exif_info_viewer));
                        productsTextLabel.setText(SettingsActivity.this.getString(R.string.k_products));
                        policyTextLabel.setText(getResources().getText(R.string.k_policy));
                        contactTextLabel.setText(getResources().getText(R.string.k_contact_us));

                        // Each adapter rebinds all its rows, re-fetching strings in the new
                        // locale. requireNonNull would throw if a list had no adapter, but
                        // onCreate sets one on all five.
                        Objects.requireNonNull(languageRecyclerView.getAdapter()).notifyDataSetChanged();
                        Objects.requireNonNull(aboutRecyclerView.getAdapter()).notifyDataSetChanged();
                        Objects.requireNonNull(productsRecyclerView.getAdapter()).notifyDataSetChanged();
                        Objects.requireNonNull(policyRecyclerView.getAdapter()).notifyDataSetChanged();
                        Objects.requireNonNull(contactRecyclerView.getAdapter()).notifyDataSetChanged();

                        // The back and title labels are not kept as fields, so they are looked up
                        // again. The title is not set in onCreate, so until a language change its
                        // text comes from the layout.
                        TextView backLabel = findViewById(R.id.back_label);
                        backLabel.setText(SettingsActivity.this.getString(R.string.k_back));
                        TextView titleLabel = findViewById(R.id.title_label);
                        titleLabel.setText(SettingsActivity.this.getString(R.string.k_settings));

                        copyrightLabel.setText(getResources().getText(R.string.k_copyright_2020_2023_welbetor));
                        allRightsLabel.setText(getResources().getText(R.string.k_all_rights_reserved));

                    }
                });
            }

            @Override
            public int getItemCount() {
                return languages.length;
            }

            @Override
            public int getItemViewType(int position) {
                // The view type comes from comparing against the stored index. With index 2, rows
                // 0 and 1 get CELL_VIEW and row 2 gets CELL_VIEW_ON.
                if (EEConfig.shared().EELanguageIndex == position) {
                    return CELL_VIEW_ON;
                }
                return CELL_VIEW;
            }
        });
        /*  End  */

        /*  Content View Begin  */
        aboutRecyclerView = findViewById(R.id.about_recycler_view);
        LinearLayoutManager aboutLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        aboutRecyclerView.setLayoutManager(aboutLayoutManager);
        aboutRecyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    // Every row in this list, and in the products, policy and contact lists, uses
                    // the "_on" layout whatever the view type.
                    View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_value_cell_on, null);
                    return new ListCellHolder(cellView);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ListCellHolder cellHolder = (ListCellHolder)holder;
                // Row 0 is the review entry and any other row is the update entry. getItemCount
                // limits the list to rows 0 and 1.
                if (position == 0) {
                    cellHolder.textLabel.setText(SettingsActivity.this.getString(R.string.k_write_a_review));
                } else {
                    cellHolder.textLabel.setText(SettingsActivity.this.getString(R.string.k_version_update));
                }

                cellHolder.detailTextLabel.setText("");
                cellHolder.setAccessoryType(SettingsActivity.this, ListCellHolderAccessoryType.indicator);
                if (position == 1) {
                    cellHolder.setSeparatorVisibility(View.INVISIBLE);
                } else {
                    cellHolder.setSeparatorVisibility(View.VISIBLE);
                }
                cellHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both rows open the same store details page, built from this app's
                        // package name. No ActivityNotFoundException handler surrounds this
                        // startActivity, unlike sendEmail and sendSMS.
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });

        /*  Products Begin */
        productsRecyclerView = findViewById(R.id.products_recycler_view);
        LinearLayoutManager  productsLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        productsRecyclerView.setLayoutManager(productsLayoutManager);
        productsRecyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_value_cell_on, null);
                return new ListCellHolder(cellView);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ListCellHolder cellHolder = (ListCellHolder)holder;
                // This list has one row, so its separator is always hidden and the position is
                // never checked.
                cellHolder.textLabel.setText(SettingsActivity.this.getString(R.string.k_more_apps));
                cellHolder.detailTextLabel.setText("");
                cellHolder.setAccessoryType(SettingsActivity.this, ListCellHolderAccessoryType.indicator);
                cellHolder.setSeparatorVisibility(View.INVISIBLE);
                cellHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The single row opens the store's developer page through ACTION_VIEW.
                        Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID_PLACEHOLDER");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        });
        /*  Products End */

        /*  Policy Begin */
        policyRecyclerView = findViewById(R.id.policy_recycler_view);
        LinearLayoutManager policyLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        policyRecyclerView.setLayoutManager(policyLayoutManager);
        policyRecyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_value_cell_on, null);
                return new ListCellHolder(cellView);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ListCellHolder cellHolder = (ListCellHolder)holder;
                if (position == 0) {
                    cellHolder.textLabel.setText(SettingsActivity.this.getString(R.string.k_user_agreement));
                } else {
                    cellHolder.textLabel.setText(SettingsActivity.this.getString(R.string.k_privacy));
                }
                cellHolder.detailTextLabel.setText("");
                cellHolder.setAccessoryType(SettingsActivity.this, ListCellHolderAccessoryType.indicator);
                if (position == 1) {
                    cellHolder.setSeparatorVisibility(View.INVISIBLE);
                } else {
                    cellHolder.setSeparatorVisibility(View.VISIBLE);
                }

                cellHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time: 0 opens UserAgreementActivity and
                        // anything else opens PrivacyActivity.
                        if (cellHolder.getAbsoluteAdapterPosition() == 0) {
                            Intent intent = new Intent(SettingsActivity.this, UserAgreementActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(SettingsActivity.this, PrivacyActivity.class);
                            startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        /*  Policy End  */

        /* Contact Begin */
        contactRecyclerView = findViewById(R.id.contact_recycler_view);
        LinearLayoutManager contactLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        contactRecyclerView.setLayoutManager(contactLayoutManager);
        contactRecyclerView.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View cellView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_value_cell_on, null);
                return new ListCellHolder(cellView);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ListCellHolder cellHolder = (ListCellHolder)holder;
                // There are three rows: 0 is email, 1 is SMS, and 2 (the else branch) is the
                // website.
                if (position == 0) {
                    cellHolder.textLabel.setText(SettingsActivity.this.getString(R.string.k_email));
                } else if (position == 1) {
                    cellHolder.textLabel.setText(SettingsActivity.this.getString(R.string.k_sms));
                } else {
                    cellHolder.textLabel.setText(SettingsActivity.this.getString(R.string.k_website));
                }
                cellHolder.detailTextLabel.setText("");
                cellHolder.setAccessoryType(SettingsActivity.this, ListCellHolderAccessoryType.indicator);
                if (position == 2) {
                    cellHolder.setSeparatorVisibility(View.INVISIBLE);
                } else {
                    cellHolder.setSeparatorVisibility(View.VISIBLE);
                }
                cellHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is read at click time with the same mapping as the labels: 0
                        // sends an email, 1 sends an SMS, and anything else opens the website.
                        int index = cellHolder.getAbsoluteAdapterPosition();
                        if (index == 0) {
                            sendEmail();
                        } else if (index == 1){
                            sendSMS();
                        } else {
                            Uri uri = Uri.parse("https://www.vendor.example");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        /* Contact End */
    }


    /**
     * ACTION_SENDTO with a "mailto:" URI limits the handlers to email apps. The recipient goes in
     * EXTRA_EMAIL and the subject is the app title string. The chooser is built from this intent,
     * and if no app can take it the exception is caught, so the tap does nothing.
     */
    public void sendEmail() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.k_photo_exif_info_viewer));

        // This copy of the names must match the language list's order, since it is indexed by
        // EEConfig's stored index. For example, index 2 appends the third name. An index outside 0
        // to 2 would throw ArrayIndexOutOfBoundsException.
        String[] languages = new String[]{"English", "简体中文", "繁體中文"};
        // Four leading newlines leave blank space above the app name, version and language lines,
        // which are each formatted as label, colon, value.
        intent.putExtra(Intent.EXTRA_TEXT, "\n\n\n\n" +
                getString(R.string.k_app_name) + ": " +
                getString(R.string.k_photo_exif_info_viewer) + "\n" +
                getString(R.string.k_app_version) + ": 1.23.0\n" +
                getString(R.string.k_language) + ": " + languages[EEConfig.shared().EELanguageIndex] + "\n");
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.k_email)));
        } catch (ActivityNotFoundException ex) {
        }
    }

    /**
     * Builds the same body as sendEmail and sends it to an SMS app instead. It is started
     * directly, without a chooser.
     */
    public void sendSMS() {
        String[] languages = new String[]{"English", "简体中文", "繁體中文"};
        String message = "\n\n\n\n" +
                getString(R.string.k_app_name) + ": " +
                getString(R.string.k_photo_exif_info_viewer) + "\n" +
                getString(R.string.k_app_version) + ": 1.23.0\n" +
                getString(R.string.k_language) + ": " + languages[EEConfig.shared().EELanguageIndex] + "\n";

        // The "smsto:" scheme carries the recipient number in the URI. The message text goes in
        // the "sms_body" extra, which messaging apps read as the prefilled body.
        Uri uri = Uri.parse("smsto:" + "+1 555 0100");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", message);
        // Without a messaging app (a tablet, say) the tap does nothing, as for email.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
        }
    }
}
