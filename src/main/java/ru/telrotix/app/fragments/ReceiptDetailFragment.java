/*
 * Shows one receipt as the first row of a list, with its comments below it, and lets the user
 * post, reply to, report, hide and block comments. On creation it takes the receipt ID from the
 * arguments and looks the receipt up in the store, falling back to saved state. It may also show
 * an interstitial ad or a purchase offer. The view builds an adapter over mCommentItems, where row
 * 0 is the receipt and each later row is one comment item. Comments come from the local store, or
 * from CommentService when the cached count does not match the receipt's count. Posting, fetching,
 * hiding and blocking all end in updateComments, which rebuilds mCommentItems from the store and
 * redraws the list, so the store is the one source that every path renders from.
 */
package ru.telrotix.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.R;
import ru.telrotix.app.helpers.AgeTextViewHelper;
import ru.telrotix.app.helpers.AssertionHelper;
import ru.telrotix.app.helpers.CategoryTextViewHelper;
import ru.telrotix.app.helpers.DateTimeHelper;
import ru.telrotix.app.helpers.HtmlHelper;
import ru.telrotix.app.helpers.ImageUtilities;
import ru.telrotix.app.helpers.OpenUrlHelper;
import ru.telrotix.app.helpers.UserHelper;
import ru.telrotix.app.listeners.FavouriteClickListener;
import ru.telrotix.app.listeners.LikeClickListener;
import ru.telrotix.app.models.Advertise;
import ru.telrotix.app.models.Receipt;
import ru.telrotix.app.services.AdsService;
import ru.telrotix.app.services.PurchaseProposeService;
import ru.telrotix.app.stores.AdvertiseStore;
import ru.telrotix.app.stores.CommentStore;
import ru.telrotix.app.stores.ReceiptStore;
import ru.telrotix.shared.model.Comment;
import ru.telrotix.shared.service.CommentService;
import ru.telrotix.shared.service.OperationCallback;
import ru.telrotix.shared.service.UserService;

public class ReceiptDetailFragment extends BaseFragment {

    /**
     * Builds the fragment with the receipt ID in its arguments bundle; onCreate reads it back
     * under the same RECEIPT_ID key.
     */
    public static ReceiptDetailFragment newInstance(int receiptId) {
        ReceiptDetailFragment fragment = new ReceiptDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(RECEIPT_ID, receiptId);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Argument key for the receipt ID; RECEIPT below is the saved-state key under which the whole
     * receipt is parcelled.
     */
    private static final String RECEIPT_ID = "receipt_id";
    private static final String RECEIPT = "receipt";

    /**
     * Set from the arguments in onCreate; it stays 0 when no arguments are present, and it is the
     * key for all store lookups and service calls.
     */
    private int mReceiptId;
    /**
     * Shared by every row and handler; row 0 binds it and updateComments overwrites its comment
     * count.
     */
    private Receipt mReceipt;
    /**
     * Captured when the adapter creates the row-0 holder; the share menu reads image and text from
     * it, so sharing depends on that row having been created.
     */
    private ReceiptDetailViewHolder mReceiptDetailViewHolder;

    @Inject
    ReceiptStore mReceiptStore;
    @Inject
    AdvertiseStore mAdvertiseStore;
    @Inject
    PurchaseProposeService mPurchaseProposeService;
    @Inject
    AdsService mAdsService;
    @Inject
    UserHelper mUserHelper;
    @Inject
    CommentStore mCommentStore;
    @Inject
    CommentService mCommentService;
    @Inject
    UserService mUserService;

    private LinearProgressIndicator mCommentProgressIndicator;
    private TextInputLayout mCommentTextInputLayout;
    private TextView mLoginTextView;
    private Button mLoginButton;
    private RecyclerView mRecyclerView;
    /**
     * Backs every adapter row after row 0: comment item i is shown at adapter position i + 1.
     */
    private List<CommentItem> mCommentItems = new ArrayList<>();
    /**
     * Fetches comments from the service; it is called directly on first load and handed to each
     * LoaderCommentItem so the loader row can trigger a refresh.
     */
    private View.OnClickListener mRefreshClickListener;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructed the fragment.
     */
    private Handler mHandler = new Handler();
    /**
     * Recomputed on every scroll; true once the bottom of the receipt cell has come into view, and
     * read by the delayed visibility update.
     */
    private boolean mShowCommentInput;
    /**
     * ID of the comment last chosen with a Reply button; the send handler uses it as the parent ID
     * when a reply chip is in the text.
     */
    private int mCommentId;

    /**
     * Sets a placeholder title before the base onCreate runs, injects dependencies, resolves the
     * receipt, then replaces the title with the receipt name. The receipt must be found in the
     * store or in saved state, because the lines after the lookup dereference it directly.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        mFragmentTitle = getString(R.string.fragment_receipt_description);
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        ((DaggerApplication) getActivity().getApplication()).getApplicationComponent().inject(this);

        if (getArguments() != null) {
            mReceiptId = getArguments().getInt(RECEIPT_ID);
        }

        // The store is checked first and the parcelled copy only when the store has none and there
        // is saved state, for example after the process was recreated.
        mReceipt = mReceiptStore.getReceiptById(mReceiptId);
        if (mReceipt == null && savedInstanceState != null) {
            mReceipt = savedInstanceState.getParcelable(RECEIPT);
        }
        mFragmentTitle = mReceipt.getName();
        mLoggingManager.info("ShowReceipt", mLoggingManager.propertiesOf("title", mFragmentTitle));

        // Only one promotion is shown per opening: if an interstitial was displayed, the purchase
        // proposal is skipped.
        boolean isAdShowed = false;
        // No ad is tried when either the receipt or the user is premium. For example, a premium
        // receipt opened by a free user leaves isAdShowed false, so proposeIfNeeded still runs.
        if (!(mReceipt.isPremium() || mUserHelper.isPremium())) {
            isAdShowed = mAdsService.showInterstitialIfReady();
        }
        if (!isAdShowed) {
            mPurchaseProposeService.proposeIfNeeded(getContext());
        }
    }

    /**
     * Re-applies the login-dependent visibility of the comment input each time the screen resumes,
     * so a change in authorization since the last check is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateCommentInputVisibility();
    }

    /**
     * Wires the send handler, the text watcher, the login button, the scroll listener, the adapter
     * and the refresh listener, then chooses between a network fetch and cached comments. The send
     * handler and the refresh listener are built before they are used by the text watcher and the
     * loader items.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_receipt_detail, container, false);

        // Send handler, attached as the end-icon listener only while the input holds real text.
        View.OnClickListener sendCommentClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable editable = mCommentTextInputLayout.getEditText().getText();
                // Trims the text and collapses each run of line breaks into one: "a\n\n\nb"
                // becomes "a\nb".
                String text = editable.toString().trim().replaceAll("\n+", "\n");

                Long parentId = null;
                // An ImageSpan in the field means a reply chip was inserted by a Reply button, so
                // the comment is sent as a reply to mCommentId; with no chip, parentId stays null
                // and the comment is top level.
                Object[] spans = editable.getSpans(0, text.length(), ImageSpan.class);
                if (spans.length>0)
                    parentId = Long.valueOf(mCommentId);
                String commentText = text;
                // The reply chip is drawn over a leading "@" character, so that character is
                // removed before sending; without a chip, a typed leading "@" is kept.
                if (parentId != null && text.startsWith("@"))
                    commentText = text.substring(1).trim();

                // Shows progress and locks the input until the service answers, so the same text
                // is not sent twice; both are undone at the start of the callback.
                mCommentProgressIndicator.show();
                mCommentTextInputLayout.setEnabled(false);

                // The activity is captured at click time; if it was null then, the callback
                // returns early and the progress indicator and field stay as they are.
                Activity activity = getActivity();
                mCommentService.comment(commentText, mReceiptId, parentId, new OperationCallback<Object>() {
                    @Override
                    public void onComplete(final Status status, final Object result) {
                        AssertionHelper.assertMainThread();
                        if (activity == null) {
                            return;
                        }

                        mCommentProgressIndicator.hide();
                        mCommentTextInputLayout.setEnabled(true);

                        // SUCCESS converts the shared Comment into the app model before it is
                        // stored; USER_ERROR carries a String code in result, which is cast before
                        // it is mapped.
                        switch (status) {
                            case SUCCESS:
                                if (result instanceof Comment) {
                                    ru.telrotix.app.models.Comment comment = new ru.telrotix.app.models.Comment((Comment)result);
                                    onCommentSuccess(comment, activity);
                                } else {
                                    mLoggingManager.debug("(* ReceiptDetailFragment *) Unexpected comment type");
                                }
                                break;
                            case ERROR:
                                Toast.makeText(activity, R.string.comment_failure, Toast.LENGTH_LONG).show();
                                break;
                            case USER_ERROR:
                                // A screen left meanwhile has no field to show the error on
                                if (isAdded())
                                    onCommentUserError((String)result, activity);
                                break;
                        }
                    }
                });
            }
        };

        RelativeLayout relativeLayout = view.findViewById(R.id.receipt_detail_relative_layout);

        mCommentProgressIndicator = view.findViewById(R.id.receipt_detail_comment_progress_indicator);
        mCommentTextInputLayout = view.findViewById(R.id.receipt_detail_comment_text_input_layout);
        // Watches the comment field to clear errors and to switch the send icon on and off.
        mCommentTextInputLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit removes the validation error shown by onCommentUserError, so a stale
                // message does not stay under new text.
                if (mCommentTextInputLayout.getError() != null) {
                    mCommentTextInputLayout.setError(null);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString().trim();
                // A lone "@" counts as empty because it is just the placeholder that carries a
                // reply chip, and sending it would post nothing.
                boolean isEmpty = text.isEmpty() || text.equals("@");
                if (isEmpty) {
                    mCommentTextInputLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);
                    mCommentTextInputLayout.setSuffixText(null);
                    return;
                }
                // Non-empty text shows the send icon and suffix and attaches the send handler;
                // empty text removes the icon, so no send can start with blank input.
                mCommentTextInputLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
                mCommentTextInputLayout.setEndIconDrawable(R.drawable.ic_round_send_24dp);
                mCommentTextInputLayout.setSuffixText(getString(R.string.comment_send));
                mCommentTextInputLayout.setEndIconOnClickListener(sendCommentClickListener);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mLoginTextView = view.findViewById(R.id.receipt_detail_login_text_view);
        mLoginButton = view.findViewById(R.id.receipt_detail_login_button);
        // Unauthorized users open the login dialog, which is passed the receipt ID.
        mLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragmentNavigation.showDialogFragment(LoginDialogFragment.newInstance(mReceiptId));
            }
        });

        mRecyclerView = view.findViewById(R.id.receipt_detail_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Decides, from the scroll position, whether the comment input or the login prompt may be
        // shown.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The comment input appears once the end of the receipt cell has been scrolled into view
                View view = linearLayoutManager.findViewByPosition(0);
                // When row 0 is not laid out, the receipt cell has scrolled off the top, so the
                // input is allowed.
                if (view == null) {
                    mShowCommentInput = true;
                } else {
                    int relativeLayoutHeight = relativeLayout.getHeight();
                    int itemViewHeight = view.getHeight();
                    int verticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                    // Example: scroll offset 300 plus a visible height of 800 is 1100, which
                    // exceeds a cell height of 1000, so the input is shown.
                    mShowCommentInput = verticalScrollOffset + relativeLayoutHeight > itemViewHeight;
                }
                // The update is posted with a delay, so frequent scroll events queue several
                // posts, and each post applies the state current when it runs.
                if (mShowCommentInput && mCommentTextInputLayout.getVisibility() == View.GONE || !mCommentTextInputLayout.hasFocus()) {
                    updateCommentInputVisibility();
                }
            }
        });
        // Row 0 is the receipt cell and rows 1 to n map to mCommentItems; the view type chooses
        // the holder class that the bind casts expect.
        mRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                RecyclerView.ViewHolder viewHolder = null;
                // Converts the int view type back through the SparseArray lookup in
                // ViewHolderType.
                switch (ViewHolderType.valueOf(viewType)) {
                    case RECEIPT:
                        // The receipt holder is also kept in a field because the share menu reads
                        // its image and text.
                        mReceiptDetailViewHolder = new ReceiptDetailViewHolder(getLayoutInflater().inflate(R.layout.receipt_detail_cell, parent, false));
                        viewHolder = mReceiptDetailViewHolder;
                        break;
                    case COMMENT:
                        viewHolder = new CommentViewHolder(getLayoutInflater().inflate(R.layout.comment_cell, parent, false));
                        break;
                    case PLACEHOLDER:
                        viewHolder = new PlaceholderViewHolder(getLayoutInflater().inflate(R.layout.comment_placeholder_cell, parent, false));
                        break;
                    case LOADER:
                        viewHolder = new LoaderViewHolder(getLayoutInflater().inflate(R.layout.comment_loader_cell, parent, false));
                        break;
                    // Unmatched types fall back to a placeholder cell.
                    default:
                        viewHolder = new PlaceholderViewHolder(getLayoutInflater().inflate(R.layout.comment_placeholder_cell, parent, false));
                        break;
                }
                return viewHolder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Casts rely on getItemViewType returning the matching holder type for each
                // position.
                if (position == 0) {
                    ((ReceiptDetailViewHolder)holder).bind(mReceipt);
                } else {
                    // Shifted by one because adapter position 0 is the receipt; position 1 is
                    // mCommentItems[0].
                    CommentItem commentItem = mCommentItems.get(position-1);
                    if (commentItem instanceof WrapperCommentItem) {
                        ((CommentViewHolder)holder).bind(((WrapperCommentItem)commentItem).getComment());
                    } else if (commentItem instanceof PlaceholderCommentItem) {
                        ((PlaceholderViewHolder)holder).bind((PlaceholderCommentItem)commentItem);
                    } else if (commentItem instanceof LoaderCommentItem) {
                        ((LoaderViewHolder)holder).bind((LoaderCommentItem)commentItem);
                    }
                }
            }

            @Override
            public int getItemViewType(int position) {
                // Anything that is neither a wrapped comment nor a loader, in practice the
                // placeholder, gets the placeholder type.
                if (position > 0) {
                    CommentItem commentItem = mCommentItems.get(position - 1);
                    if (commentItem instanceof WrapperCommentItem)
                        return ViewHolderType.COMMENT.getValue();
                    if (commentItem instanceof LoaderCommentItem)
                        return ViewHolderType.LOADER.getValue();
                    return ViewHolderType.PLACEHOLDER.getValue();
                }
                return ViewHolderType.RECEIPT.getValue();
            }

            @Override
            public int getItemCount() {
                // One extra row for the receipt, so an empty item list still shows the receipt.
                return mCommentItems.size() + 1;
            }
        });

        // Fetches the receipt's comments, saves them in the store and re-renders from the store.
        mRefreshClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                // The activity captured before the call decides whether the callback may touch the
                // UI.
                mCommentService.getComments(mReceiptId, new OperationCallback<List<Comment>>() {
                    @Override
                    public void onComplete(final Status status, final List<Comment> result) {
                        AssertionHelper.assertMainThread();
                        if (activity == null) {
                            return;
                        }

                        switch (status) {
                            case SUCCESS:
                                // Converts each shared Comment into the app model before saving it
                                // in the store.
                                List<ru.telrotix.app.models.Comment> newComments = new ArrayList<>();
                                for (Comment comment : result) {
                                    newComments.add(new ru.telrotix.app.models.Comment(comment));
                                }
                                mCommentStore.setCommentsByReceiptId(mReceiptId, newComments);
                                // Re-reads from the store and forces the count update, so an empty
                                // server list sets the receipt's count to 0.
                                updateComments(mCommentStore.getCommentsByReceiptId(mReceiptId), true);
                                break;
                            case ERROR:
                                // On failure every loader row drops its spinner, so the refresh
                                // icon is offered again, and the list is redrawn to show it.
                                for (CommentItem commentItem : mCommentItems) {
                                    if (commentItem instanceof LoaderCommentItem)
                                        ((LoaderCommentItem)commentItem).setLoading(false);
                                }
                                mRecyclerView.getAdapter().notifyDataSetChanged();
                                Toast.makeText(activity, R.string.comment_loading_failure, Toast.LENGTH_LONG).show();
                                break;
                        }
                    }
                });
            }
        };

        // Uses cached comments only when their number matches the receipt's comment count;
        // otherwise a loading row is shown and a fetch starts at once. Example: the store holds 0
        // and the receipt reports 3, so the fetch runs.
        List<ru.telrotix.app.models.Comment> comments = mCommentStore.getCommentsByReceiptId(mReceiptId);
        if (comments.size() != mReceipt.getComments()) {
            mCommentItems.add(new LoaderCommentItem(true, mRefreshClickListener));
            mRefreshClickListener.onClick(null);
        } else {
            updateComments(comments, false);
        }

        return view;
    }

    /**
     * Applies one of three states after a 50 ms delay: the input when allowed and authorized, the
     * login prompt when allowed but not authorized, and nothing when the receipt cell is not yet
     * scrolled past.
     */
    private void updateCommentInputVisibility() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mShowCommentInput) {
                    if (mUserService.isAuthorized()) {
                        mCommentTextInputLayout.setVisibility(View.VISIBLE);
                        // Focus is cleared whenever the input is shown, so the keyboard is not
                        // raised by this update.
                        mCommentTextInputLayout.clearFocus();
                        mLoginTextView.setVisibility(View.GONE);
                        mLoginButton.setVisibility(View.GONE);
                    } else {
                        mCommentTextInputLayout.setVisibility(View.GONE);
                        mLoginTextView.setVisibility(View.VISIBLE);
                        mLoginButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    mCommentTextInputLayout.setVisibility(View.GONE);
                    mLoginTextView.setVisibility(View.GONE);
                    mLoginButton.setVisibility(View.GONE);
                }
            }
        }, 50);
    }

    /**
     * Rebuilds the comment rows from the given list: either the wrapped comments or a single
     * placeholder, always followed by an idle loader row that offers refresh. Example: two
     * comments give items [comment, comment, loader] and four adapter rows.
     */
    private void updateComments(List<ru.telrotix.app.models.Comment> comments, boolean force) {
        // An empty list changes the receipt's count only when forced, so an empty cache read does
        // not wipe a known count, while an empty server result does.
        if (comments.size() > 0 || force) {
            mReceipt.setComments(comments.size());
        }

        List<WrapperCommentItem> wrappedComments = new ArrayList<>();
        for (ru.telrotix.app.models.Comment comment : comments) {
            wrappedComments.add(new WrapperCommentItem(comment));
        }

        // The list is cleared in place because the adapter reads this same list object.
        mCommentItems.clear();
        if (comments.size() > 0) {
            mCommentItems.addAll(wrappedComments);
        } else {
            mCommentItems.add(new PlaceholderCommentItem());
        }
        mCommentItems.add(new LoaderCommentItem(false, mRefreshClickListener));

        // A full refresh is used because the whole item list has been replaced.
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Clears the field, then inserts the new comment into the cached list ahead of the first entry
     * whose path compares greater, keeping that list ordered by path, and scrolls to it.
     */
    private void onCommentSuccess(ru.telrotix.app.models.Comment comment, Activity activity) {
        hideKeyboard(activity, mCommentTextInputLayout);
        mCommentTextInputLayout.getEditText().setText("");
        mCommentTextInputLayout.clearFocus();

        List<ru.telrotix.app.models.Comment> comments = mCommentStore.getCommentsByReceiptId(mReceiptId);
        for (int i = 0; i < comments.size(); ++i) {
            // Example: if the third stored comment (i = 2) is the first whose path sorts after the
            // new one, the new comment takes index 2 and adapter row 3 is scrolled to, because row
            // 0 is the receipt.
            if (comments.get(i).getPath().compareTo(comment.getPath()) > 0) {
                comments.add(i, comment);
                mCommentStore.setCommentsByReceiptId(mReceiptId, comments);
                updateComments(mCommentStore.getCommentsByReceiptId(mReceiptId), false);
                mRecyclerView.scrollToPosition(i+1);
                return;
            }
        }
        // No larger path was found, so the comment goes at the end.
        comments.add(comment);
        mCommentStore.setCommentsByReceiptId(mReceiptId, comments);
        updateComments(mCommentStore.getCommentsByReceiptId(mReceiptId), false);
        // Targets the row after the appended comment, counting the receipt row, which brings the
        // end of the list into view.
        mRecyclerView.scrollToPosition(comments.size()+1);
    }

    /**
     * Maps known server codes to an error under the input field; any other code is shown raw as a
     * toast.
     */
    private void onCommentUserError(String commentUserError, Activity activity) {
        switch (commentUserError) {
            case "comment-too-short":
                mCommentTextInputLayout.setError(getString(R.string.validation_comment_too_short));
                break;
            case "comment-too-long":
                mCommentTextInputLayout.setError(getString(R.string.validation_comment_too_long));
                break;
            case "comment-timeout":
                mCommentTextInputLayout.setError(getString(R.string.validation_comment_timeout));
                break;
            case "comment-not-found":
                mCommentTextInputLayout.setError(getString(R.string.validation_comment_not_found));
                break;
            default:
                Toast.makeText(activity, commentUserError, Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Hides the soft keyboard attached to the window of the given view.
     */
    private void hideKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Parcels the receipt so onCreate can restore it when the store no longer has it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(RECEIPT, mReceipt);
    }

    /**
     * Adds a share action that sends the receipt image as a JPEG stream together with a text
     * summary.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.share_item, menu);
        MenuItem menuItem = menu.findItem(R.id.share_item);
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent shareIntent = new Intent();
                // Lets the receiving app read the FileProvider URI that getImage returns.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setAction(Intent.ACTION_SEND);
                // getImage may return null if the image could not be written; the text extra is
                // added either way.
                shareIntent.putExtra(Intent.EXTRA_STREAM, mReceiptDetailViewHolder.getImage());
                shareIntent.putExtra(Intent.EXTRA_TEXT, mReceiptDetailViewHolder.getText());
                shareIntent.setType("image/jpeg");
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
                mLoggingManager.info("Share", mLoggingManager.propertiesOf("name", mReceipt.getName()));
                // Returning false leaves the click unconsumed, so normal menu item handling still
                // runs after the chooser is started.
                return false;
            }
        });
    }

    /**
     * Row-0 holder: renders the receipt, its like, favourite and comment counts, and an optional
     * detail advertisement, and supplies share content.
     */
    class ReceiptDetailViewHolder extends RecyclerView.ViewHolder {
        private Receipt mReceipt;
        private Advertise mAdvertise;

        private final ImageView mCategoryImageView;
        private final TextView mNameTextView;
        private final ImageView mImageView;
        private final TextView mCategoriesTextView;
        private final TextView mAgeTextView;
        private final TextView mShortDescriptionTextView;
        private final TextView mIngredientsTextView;
        private final TextView mCookingTimeTextView;
        private final TextView mDescriptionTextView;
        private final TextView mWhoTableTextView;
        private final ImageView mLikeImageView;
        private final TextView mLikesTextView;
        private final ImageView mFavouriteImageView;
        private final TextView mCommentCountTextView;

        ReceiptDetailViewHolder(View itemView) {
            super(itemView);
            mCategoryImageView = itemView.findViewById(R.id.receipt_cell_category_image);
            mNameTextView = itemView.findViewById(R.id.receipt_cell_name);
            mImageView = itemView.findViewById(R.id.receipt_cell_image);
            mCategoriesTextView = itemView.findViewById(R.id.receipt_cell_categories);
            mAgeTextView = itemView.findViewById(R.id.receipt_cell_age);
            mShortDescriptionTextView = itemView.findViewById(R.id.receipt_cell_short_description);
            mIngredientsTextView = itemView.findViewById(R.id.receipt_ingredients);
            mCookingTimeTextView = itemView.findViewById(R.id.receipt_cooking_time);
            mDescriptionTextView = itemView.findViewById(R.id.receipt_description);
            mWhoTableTextView = itemView.findViewById(R.id.receipt_who_table);
            mLikeImageView = itemView.findViewById(R.id.receipt_like_image);
            mLikesTextView = itemView.findViewById(R.id.receipt_likes);
            mFavouriteImageView = itemView.findViewById(R.id.receipt_favourite_image);
            mCommentCountTextView = itemView.findViewById(R.id.receipt_comment_count);
        }

        /**
         * Writes the displayed bitmap to a new JPEG file in the app's external pictures directory
         * and returns a FileProvider content URI for it, or null if any step throws.
         */
        Uri getImage() {
            Uri uri = null;
            try {
                // Throws when the image view holds no BitmapDrawable, for example before the image
                // has loaded; the catch below then logs and returns null.
                BitmapDrawable bitmapDrawable = (BitmapDrawable)mImageView.getDrawable();
                Bitmap bitmap = bitmapDrawable.getBitmap();
                // The timestamp in the name gives each share its own file.
                File file = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".jpg");
                FileOutputStream outputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.close();
                // The authority must match a FileProvider declared as the package name plus
                // ".provider", or this call throws and null is returned.
                uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", file);
            } catch (Exception e) {
                mLoggingManager.info("ShareImageFail", mLoggingManager.propertiesOf("error", e.getMessage()));
            }
            return uri;
        }

        /**
         * Builds share text from the name, short description, an excerpt of the full description
         * and a deep link ending with the receipt ID.
         */
        private String getText() {
            StringBuilder builder = new StringBuilder();
            builder.append(mReceipt.getName());
            builder.append("\n\n");
            builder.append(mShortDescriptionTextView.getText());
            builder.append("\n\n");
            builder.append(getString(R.string.receipt_description));
            builder.append("\n");
            // Only a short excerpt of the description is shared
            int count = 0;
            // Counts characters, not words: the check runs before each word is added, so the word
            // that takes the total past 40 is still included. Example: lengths 10, 20 and 15 reach
            // 45, and the fourth word is dropped.
            for (String word : mDescriptionTextView.getText().toString().split(" ")) {
                if (count > 40) {
                    break;
                }
                builder.append(word).append(" ");
                count += word.length();
            }
            builder.append("\n...");
            builder.append("\n\n");
            builder.append(getString(R.string.details));
            builder.append(" ");
            builder.append(getString(R.string.url_applinks));
            builder.append(mReceipt.getId());
            return builder.toString();
        }

        /**
         * Fills all receipt fields, wires the like, favourite and link actions, and shows the
         * detail advertisement when the store has one.
         */
        void bind(Receipt receipt) {
            mReceipt = receipt;
            // Asks the store for the current detail-type advertisement; null means the block keeps
            // its layout default visibility.
            mAdvertise = mAdvertiseStore.getAdvertiseForType(Advertise.AdvertiseType.DETAIL);

            Picasso.get().load(mReceipt.getFullCategoryImageUrl()).into(mCategoryImageView);
            mNameTextView.setText(mReceipt.getName());
            Picasso.get().load(mReceipt.getFullImageUrl()).into(mImageView);
            CategoryTextViewHelper.makeClickable(mCategoriesTextView, mReceipt, mFragmentNavigation);
            AgeTextViewHelper.makeClickable(mAgeTextView, mReceipt, mFragmentNavigation);
            mShortDescriptionTextView.setText(HtmlHelper.fromHtml(mReceipt.getShortDescription()));
            mIngredientsTextView.setText(HtmlHelper.fromHtml(mReceipt.getIngredients()));
            // Cooking time is shown as the number followed by the localized minutes word.
            mCookingTimeTextView.setText(mReceipt.getCookingTime() + " " + getString(R.string.minutes));
            mDescriptionTextView.setText(HtmlHelper.fromHtml(mReceipt.getFullDescription()));
            mWhoTableTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pushFragment(WebViewFragment.newInstance(getString(R.string.settings_table), getString(R.string.url_who_table)));
                }
            });
            // The listeners get the application context and the views to update when tapped.
            mLikeImageView.setOnClickListener(new LikeClickListener(getActivity().getApplication(), mReceipt, mLikeImageView, mLikesTextView));
            // The filled icon is set only when liked or favourite; otherwise the layout's default
            // icon stays.
            if (mReceipt.isLiked()) {
                mLikeImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_like_filled));
            }
            mLikesTextView.setText(Integer.toString(mReceipt.getLikes()));
            mFavouriteImageView.setOnClickListener(new FavouriteClickListener(getActivity().getApplication(), mReceipt, mFavouriteImageView));
            if (mReceipt.isFavourite()) {
                mFavouriteImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_favourite_filled));
            }
            mCommentCountTextView.setText(Integer.toString(mReceipt.getComments()));

            if (mAdvertise != null) {
                ImageView imageView = itemView.findViewById(R.id.advertise_cell_image);
                Picasso.get().load(mAdvertise.getFullImageUrl(getContext())).into(imageView);

                FrameLayout advertiseBlockFrameLayout = itemView.findViewById(R.id.receipt_advertise_block);
                advertiseBlockFrameLayout.setVisibility(View.VISIBLE);
                advertiseBlockFrameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OpenUrlHelper.openUrl(getContext(), mAdvertise.getUrl());
                    }
                });

                ImageView closeImageView = itemView.findViewById(R.id.advertise_cell_close_image);
                // Closing removes this advertisement from the store and shows the next detail
                // advertisement, or hides the block when none is left.
                closeImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mAdvertiseStore.removeAdvertise(mAdvertise);
                        mAdvertise = mAdvertiseStore.getAdvertiseForType(Advertise.AdvertiseType.DETAIL);
                        if (mAdvertise == null) {
                            advertiseBlockFrameLayout.setVisibility(View.GONE);
                        } else {
                            Picasso.get().load(mAdvertise.getFullImageUrl(getContext())).into(imageView);
                        }
                    }
                });
                // Non-closeable advertisements keep their space but hide the close button by using
                // INVISIBLE rather than GONE.
                closeImageView.setVisibility(mAdvertise.isCloseable() ? View.VISIBLE : View.INVISIBLE);

                TextView textView = itemView.findViewById(R.id.advertise_cell_text);
                // Without the dark-button flag, the close icon and the text are tinted white.
                if (!mAdvertise.isDarkCloseButton()) {
                    closeImageView.setColorFilter(Color.WHITE);
                    textView.setTextColor(Color.WHITE);
                }

                // Info advertisements hide the text view but keep its space.
                textView.setVisibility(mAdvertise.isInfo() ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    /**
     * Marker type for the rows after the receipt: a wrapped comment, a placeholder or a loader.
     */
    interface CommentItem {}

    /**
     * Row shown when there are no comments; a null text keeps the cell's layout text.
     */
    static class PlaceholderCommentItem implements CommentItem {
        private String mText;

        PlaceholderCommentItem() {
            this(null);
        }

        PlaceholderCommentItem(String text) {
            mText = text;
        }

        String getText() {
            return mText;
        }
    }

    /**
     * Row at the end of the comments that shows either a spinner or a refresh icon; it carries the
     * listener that fetches comments again.
     */
    static class LoaderCommentItem implements CommentItem {
        private boolean mLoading;
        private View.OnClickListener mRefreshClickListener;

        /**
         * Created with loading true on first load, while the fetch is running, and with false
         * after each rebuild.
         */
        LoaderCommentItem(boolean loading, View.OnClickListener onClickListener) {
            mLoading = loading;
            mRefreshClickListener = onClickListener;
        }

        View.OnClickListener getRefreshClickListener() {
            return mRefreshClickListener;
        }

        boolean isLoading() {
            return mLoading;
        }

        /**
         * Set to false by the refresh listener when a fetch fails, so the icon returns on the next
         * redraw.
         */
        public void setLoading(boolean loading) {
            this.mLoading = loading;
        }
    }

    /**
     * Wraps an app-model comment so it can sit in the mixed item list.
     */
    static class WrapperCommentItem implements CommentItem {
        private ru.telrotix.app.models.Comment comment;

        WrapperCommentItem(ru.telrotix.app.models.Comment comment) {
            this.comment = comment;
        }

        ru.telrotix.app.models.Comment getComment() {
            return comment;
        }
    }

    /**
     * Static holder, so it cannot reach the fragment; the refresh action arrives through the bound
     * item.
     */
    static class LoaderViewHolder extends RecyclerView.ViewHolder {
        private View.OnClickListener mRefreshClickListener;
        private View mItemView;
        private ImageView mRefreshImageView;
        private ProgressBar mProgressBar;

        public LoaderViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            mRefreshImageView = mItemView.findViewById(R.id.comment_loader_refresh_image_view);
            mProgressBar = mItemView.findViewById(R.id.comment_loader_progress_bar);
            // A tap switches to the spinner at once, then runs the refresh listener stored by the
            // last bind.
            mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateLoadingState(true);
                    mRefreshClickListener.onClick(v);
                }
            });
        }

        /**
         * The listener is taken from the item on every bind, because holders are reused across
         * rows.
         */
        void bind(LoaderCommentItem commentItem) {
            updateLoadingState(commentItem.isLoading());
            mRefreshClickListener = commentItem.getRefreshClickListener();
        }

        private void updateLoadingState(boolean loading) {
            mRefreshImageView.setVisibility(loading ? View.GONE : View.VISIBLE);
            mProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Holder for the empty-comments row.
     */
    static class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        private TextView mTextView;

        PlaceholderViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.comment_placeholder_text_view);
        }

        /**
         * Replaces the text only when the item carries one; otherwise the layout text stays.
         */
        void bind(PlaceholderCommentItem commentItem) {
            if (commentItem.getText() != null) {
                mTextView.setText(commentItem.getText());
            }
        }
    }

    /**
     * Holder for one comment: indentation by level, reply mention, author, date, and the Reply and
     * More actions.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder {
        private ru.telrotix.app.models.Comment mComment;
        private LinearLayout mRootLinearLayout;
        private TextView mTextView;
        private TextView mUserNameTextView;
        private ImageView mUserImageView;
        private TextView mDateTextView;
        private Button mReplyButton;
        private Button mMoreButton;

        CommentViewHolder(View view) {
            super(view);
            mRootLinearLayout = view.findViewById(R.id.comment_cell_root);
            mTextView = view.findViewById(R.id.comment_cell_text);
            mUserNameTextView = view.findViewById(R.id.comment_cell_user_name);
            mUserImageView = view.findViewById(R.id.comment_cell_user_image);
            mDateTextView = view.findViewById(R.id.comment_cell_date);
            mReplyButton = view.findViewById(R.id.comment_cell_reply_button);
            mMoreButton = view.findViewById(R.id.comment_cell_more_button);
        }

        void bind(ru.telrotix.app.models.Comment comment) {
            mComment = comment;

            // Indents by 24 pixels per level below the first: level 1 gives 0 and level 3 gives
            // 48.
            mRootLinearLayout.setPadding((comment.getLevel()-1)*24, 0, 0, 0);

            // Replies are prefixed with "@name, " and the name is shown in italics.
            if (comment.getParentUserName() != null) {
                String text = "@" + comment.getParentUserName() + ", " + comment.getText();
                Spannable spannable = new SpannableString(text);
                // The italic span runs from index 1 to name length + 1, which covers the name but
                // not the "@". Example: "@Ann, hi" italicizes indices 1 to 4, "Ann".
                spannable.setSpan(new StyleSpan(Typeface.ITALIC), 1, comment.getParentUserName().length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTextView.setText(spannable, TextView.BufferType.SPANNABLE);
            } else {
                mTextView.setText(comment.getText());
            }

            mUserNameTextView.setText(comment.getUserName());
            Picasso.get().load(comment.getFullUserImageUrl()).into(mUserImageView);
            mDateTextView.setText(DateTimeHelper.utcToLocalCommentDate(comment.getDate()));

            // Reply marks this comment as the parent and puts a chip with the author's name and
            // avatar at the start of the input.
            mReplyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unauthorized users get the login dialog, and no chip is added.
                    if (!mUserService.isAuthorized()) {
                        mFragmentNavigation.showDialogFragment(LoginDialogFragment.newInstance(mReceiptId));
                        return;
                    }
                    // The send handler reads this parent ID only while a chip span is present in
                    // the field.
                    mCommentId = CommentViewHolder.this.mComment.getId();

                    ChipDrawable chipDrawable = ChipDrawable.createFromResource(getContext(), R.xml.standalone_chip);
                    chipDrawable.setText(CommentViewHolder.this.mComment.getUserName());
                    chipDrawable.setChipIcon(ImageUtilities.makeCircular(getContext(), mUserImageView.getDrawable()));
                    chipDrawable.setCloseIcon(null);
                    // The chip needs explicit bounds set from its intrinsic size, or the ImageSpan
                    // has no area to draw in.
                    chipDrawable.setBounds(0, 0, chipDrawable.getIntrinsicWidth(), chipDrawable.getIntrinsicHeight());
                    ImageSpan imageSpan = new ImageSpan(chipDrawable);

                    Editable editable = mCommentTextInputLayout.getEditText().getText();
                    String text = editable.toString();
                    // If the text already begins with "@", that character is reused as the chip
                    // anchor; otherwise one is inserted, so index 0 always holds it.
                    boolean needsReplaceUserName = !text.isEmpty() && text.startsWith("@");
                    if (!needsReplaceUserName) {
                        editable.insert(0, "@");
                    }
                    // The span covers exactly the one "@" character; the send handler detects the
                    // reply by this span and strips that character.
                    editable.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            });

            // Opens a bottom sheet with report, hide and block; each action runs, then closes the
            // sheet.
            mMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
                    bottomSheetDialog.setContentView(R.layout.comment_more_bottom_sheet_layout);
                    bottomSheetDialog.findViewById(R.id.comment_more_bottom_sheet_report_button).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            reportComment();
                            bottomSheetDialog.cancel();
                        }
                    });
                    bottomSheetDialog.findViewById(R.id.comment_more_bottom_sheet_hide_button).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            hideComment();
                            bottomSheetDialog.cancel();
                        }
                    });
                    bottomSheetDialog.findViewById(R.id.comment_more_bottom_sheet_block_button).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            blockUser();
                            bottomSheetDialog.cancel();
                        }
                    });
                    bottomSheetDialog.show();
                }
            });
        }

        /**
         * Sends a report for this comment and shows a toast with the outcome.
         */
        private void reportComment() {
            Activity activity = getActivity();
            mCommentService.report(mComment.getId(), new OperationCallback<String>() {
                @Override
                public void onComplete(final Status status, final String result) {
                    AssertionHelper.assertMainThread();
                    // Also returns when the fragment is no longer added, since getString below
                    // needs an attached fragment.
                    if (activity == null || !isAdded()) {
                        return;
                    }

                    switch (status) {
                        case SUCCESS:
                            Toast.makeText(activity, getString(R.string.comment_more_bottom_sheet_report_success), Toast.LENGTH_LONG).show();
                            break;
                        case ERROR:
                        // Both failure kinds show the service's message as the toast text.
                        case USER_ERROR:
                            Toast.makeText(activity, result, Toast.LENGTH_LONG).show();
                            break;
                    }
                }
            });
        }

        /**
         * Hides the comment through the store only, then redraws from the store.
         */
        private void hideComment() {
            mCommentStore.hideComment(mComment.getId());
            updateComments(mCommentStore.getCommentsByReceiptId(mReceiptId), false);
        }

        /**
         * Blocks the comment's author through the store, then redraws the list from the store.
         */
        private void blockUser() {
            mCommentStore.blockUser(mComment.getUserId());
            updateComments(mCommentStore.getCommentsByReceiptId(mReceiptId), false);
        }
    }

    /**
     * Numeric adapter view types with a reverse lookup from int back to enum.
     */
    private enum ViewHolderType {
        RECEIPT(0),
        COMMENT(1),
        PLACEHOLDER(2),
        LOADER(3);

        /**
         * Filled once in the static block, so it holds one entry for each of the four constants.
         */
        private static SparseArray<ViewHolderType> mMap = new SparseArray<>();

        static {
            for (ViewHolderType holderType : ViewHolderType.values()) {
                mMap.put(holderType.getValue(), holderType);
            }
        }

        private int mValue;

        ViewHolderType(int value) {
            mValue = value;
        }

        /**
         * Overloads the built-in valueOf(String); an int with no entry returns null.
         */
        public static ViewHolderType valueOf(int value) {
            return mMap.get(value);
        }

        public int getValue() {
            return mValue;
        }
    }
}
