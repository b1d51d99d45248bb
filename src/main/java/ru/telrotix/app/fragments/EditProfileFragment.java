/*
 * Lets the user edit their profile name and photo and delete their account. onCreateView wires the
 * buttons, starts loading the current user and keeps the screen in its loading state until that
 * load succeeds; if it fails, the screen is popped. Saving validates the name, then either uploads
 * the cropped photo and passes its new image id to updateProfile, or reuses the user's existing
 * image id. A new photo comes from the camera or the gallery, is cropped to a square with UCrop,
 * and returns through onActivityResult, which stores and previews it. Every service callback
 * asserts that it runs on the main thread.
 */
package ru.telrotix.app.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Picasso;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import ru.telrotix.app.DaggerApplication;
import ru.telrotix.app.MainActivity;
import ru.telrotix.app.R;
import ru.telrotix.app.helpers.AssertionHelper;
import ru.telrotix.app.helpers.ValidationHelper;
import ru.telrotix.app.models.User;
import ru.telrotix.shared.model.Image;
import ru.telrotix.shared.service.OperationCallback;
import ru.telrotix.shared.service.UserService;

public class EditProfileFragment extends BaseFragment {

  /**
   * Request codes for the camera, the gallery and the permission request. They must differ from
   * each other and from UCrop.REQUEST_CROP, because onActivityResult tells the results apart by
   * code in one switch.
   */
  private static final int TAKE_PHOTO = 1;
  private static final int PICK_PHOTO = 2;
  private static final int REQUEST_PERMISSION = 3;

  @Inject
  UserService mUserService;

  private ImageView mImageView;
  private TextInputLayout mNameTextInputLayout;
  private Button mSaveButton;
  private Button mDeleteAccountButton;
  private Button mChangePhotoButton;
  /**
   * The cropped photo waiting to be uploaded. When it is non-null, save uploads it before updating
   * the profile.
   */
  private Uri mCurrentPhotoUri;
  // The taken or picked photo; only its crop, mCurrentPhotoUri, is uploaded
  private Uri mSourcePhotoUri;
  private LinearProgressIndicator mProgressIndicator;

  /**
   * Set only when getUser succeeds. Saving without a new photo and the delete button both read it,
   * and both buttons stay disabled until then.
   */
  private User mUser;

  public static EditProfileFragment newInstance() {
    return new EditProfileFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Set before super.onCreate, so the title is already in place during the base class's
    // onCreate.
    mFragmentTitle = getString(R.string.edit_profile);
    super.onCreate(savedInstanceState);

    ((DaggerApplication) getActivity().getApplication()).getApplicationComponent().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
    View result = inflater.inflate(R.layout.fragment_edit_profile, viewGroup, false);

    mProgressIndicator = result.findViewById(R.id.fragment_edit_profile_progress_indicator);
    mImageView = result.findViewById(R.id.fragment_edit_profile_photo);
    mNameTextInputLayout = result.findViewById(R.id.fragment_edit_profile_name);
    mSaveButton = result.findViewById(R.id.fragment_edit_profile_save_button);
    mSaveButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (!validate())
          return;

        setLoadingState(true);

        // Read after validate has trimmed the field, so the name sent has no surrounding spaces.
        final String name = mNameTextInputLayout.getEditText().getText().toString();
        final Activity activity = getActivity();
        if (mCurrentPhotoUri != null) {
          mUserService.uploadImage(mCurrentPhotoUri.getPath(), new OperationCallback<Image>() {
            @Override
            public void onComplete(Status status, Image image) {
              AssertionHelper.assertMainThread();

              if (status == Status.SUCCESS) {
                // The uploaded image's id is cast to int for the profile update. On failure the
                // loading state is ended here, because updateProfile is never reached to end it.
                updateProfile((int) image.getId(), name, activity);
              } else {
                setLoadingState(false);
                Toast.makeText(activity, R.string.edit_profile_image_upload_failure, Toast.LENGTH_LONG).show();
              }
            }
          });
        } else {
          // No new photo, so the profile keeps the image id the loaded user already has.
          updateProfile(mUser.getUserImageId(), name, activity);
        }
      }
    });

    // Captured once and shared by the getUser and delete callbacks to detect a screen that has
    // lost its activity.
    final Activity activity = getActivity();
    mUserService.getUser(new OperationCallback<ru.telrotix.shared.model.User>() {
      @Override
      public void onComplete(Status status, ru.telrotix.shared.model.User user) {
        AssertionHelper.assertMainThread();

        if (activity == null || !isAdded())
          return;

        if (status == Status.SUCCESS) {
          // Wraps the shared model in the app's User, which supplies the full image URL and the
          // other fields this screen reads.
          User completeUser = new User(user);
          mUser = completeUser;
          // Only a successful load ends the loading state set at the bottom of onCreateView, which
          // enables save, change photo and delete.
          setLoadingState(false);
          Picasso.get().load(completeUser.getFullUserImageUrl()).into(mImageView);
          mNameTextInputLayout.getEditText().setText(completeUser.getName());
        } else {
          Toast.makeText(activity, R.string.profile_failure, Toast.LENGTH_LONG).show();
          // Without a loaded user the form cannot work, so the screen is closed.
          popFragment();
        }
      }
    });

    mChangePhotoButton = result.findViewById(R.id.fragment_edit_profile_change_photo_button);
    mChangePhotoButton.setOnClickListener(new View.OnClickListener() {

      // Built when the listener is created. Indices 0 and 1 match the switch below; index 2,
      // cancel, matches no case, so choosing it just closes the dialog.
      String[] options = {getString(R.string.option_take_photo), getString(R.string.option_pick_photo), getString(R.string.option_cancel)};

      @Override
      public void onClick(View view) {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.change_photo)
                .setItems(options, new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                      case 0:
                        takePhoto();
                        break;
                      case 1:
                        pickPhoto();
                        break;
                    }
                  }
                })
                .show();
      }
    });

    mDeleteAccountButton = result.findViewById(R.id.fragment_edit_profile_delete_account_button);
    mDeleteAccountButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        String message = getString(R.string.account_deleting_message);
        // Premium users get an extra paragraph appended to the warning.
        if (mUser.isPremium())
          message += getString(R.string.account_deleting_message_premium);

        new AlertDialog.Builder(getContext())
                .setTitle(R.string.account_deleting_title)
                .setMessage(message)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialogInterface, int i) {
                    mUserService.delete(new OperationCallback<String>() {
                      @Override
                      public void onComplete(Status status, String s) {
                        AssertionHelper.assertMainThread();

                        // Only a missing activity stops this callback.
                        if (activity == null)
                          return;

                        int messageId;
                        if (status == Status.SUCCESS) {
                          ((MainActivity) activity).replaceFragment(ProfileFragment.newInstance());
                          messageId = R.string.account_deleting_success;
                        } else {
                          messageId = R.string.account_deleting_failure;
                        }
                        Toast.makeText(activity, messageId, Toast.LENGTH_LONG).show();
                      }
                    });
                  }
                }).setNegativeButton(R.string.no, null).show();
      }
    });

    // Until the user is loaded
    setLoadingState(true);

    return result;
  }

  /**
   * Sends the name and image id. On success it clears the pending photo and closes the screen; on
   * a user error it shows the server code against the name field.
   */
  private void updateProfile(int imageId, String name, Activity activity) {
    mUserService.update(name, imageId, new OperationCallback<String>() {
      @Override
      public void onComplete(Status status, String errorCode) {
        AssertionHelper.assertMainThread();

        if (activity == null || !isAdded())
          return;

        setLoadingState(false);

        // The loading state has already ended above for every status.
        switch (status) {
          case SUCCESS:
            // Sent with the profile: a photo is uploaded again until then
            mCurrentPhotoUri = null;
            showSuccessMessage(activity);
            break;
          case ERROR:
            showErrorMessage(activity);
            break;
          case USER_ERROR:
            showUserErrorMessage(errorCode, activity);
            break;
        }
      }
    });
  }

  /**
   * Disables all three buttons while a load, upload or update is running, so the actions can't
   * overlap.
   */
  private void setLoadingState(boolean state) {
    if (state)
      mProgressIndicator.show();
    else
      mProgressIndicator.hide();

    mChangePhotoButton.setEnabled(!state);
    mSaveButton.setEnabled(!state);
    mDeleteAccountButton.setEnabled(!state);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A cancelled pick, capture or crop is ignored, and any earlier photo choice stays.
    if (resultCode != Activity.RESULT_OK) {
      return;
    }

    switch (requestCode) {
      case TAKE_PHOTO:
        // The camera wrote to the file behind mSourcePhotoUri, set in takePhoto, so the crop can
        // start without reading data.
        cropPhoto();
        break;
      case PICK_PHOTO:
        // The gallery returns the chosen image's URI in the result Intent, and that URI becomes
        // the crop source.
        mSourcePhotoUri = data.getData();
        cropPhoto();
        break;
      case UCrop.REQUEST_CROP:
        // The crop output is only adopted when UCrop reports one; it is then previewed right away,
        // before any upload.
        Uri resultUri = UCrop.getOutput(data);
        if (resultUri != null) {
          mCurrentPhotoUri = resultUri;
          mImageView.setImageURI(resultUri);
        }
        break;
    }
  }

  /**
   * The permission result only leads to opening the gallery picker.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // grantResults is empty when the request was interrupted
    if (requestCode == REQUEST_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      pickPhoto();
    }
  }

  private void takePhoto() {
    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // resolveActivity returns null when no app can handle image capture; in that case the fact is
    // only logged and nothing opens.
    if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
      File imageFile = createImageFile();
      // The camera app gets a FileProvider content URI for a file in the cache directory, rather
      // than a raw file path.
      mSourcePhotoUri = getContentUri(imageFile);
      takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mSourcePhotoUri);
      startActivityForResult(takePictureIntent, TAKE_PHOTO);
    } else {
      mLoggingManager.info("CameraNotSupported");
    }
  }

  private void pickPhoto() {
    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    startActivityForResult(intent, PICK_PHOTO);
  }

  private void requestPermission() {
    requestPermissions(
            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
            REQUEST_PERMISSION);
  }

  private void cropPhoto() {
    UCrop.Options options = new UCrop.Options();
    options.setCircleDimmedLayer(true);
    // The crop result goes to a second new cache file, separate from the source photo.
    Uri resultPhotoUri = Uri.fromFile(createImageFile());
    // The crop is fixed at 1:1 and capped at 200 by 200 pixels. For example, a 1200 by 900 photo
    // gives a square crop scaled down to at most 200 by 200.
    UCrop uCrop = UCrop.of(mSourcePhotoUri, resultPhotoUri)
            .withAspectRatio(1, 1)
            .withMaxResultSize(200, 200)
            .withOptions(options);
    uCrop.start(getContext(), this, UCrop.REQUEST_CROP);
  }

  private File createImageFile() {
    // The file name comes from the current time in the pattern yyyyMMdd_HHmmss, with a JPEG_
    // prefix and a .jpg suffix.
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    String imageFileName = "JPEG_" + timeStamp + ".jpg";
    File imageFile = new File(getActivity().getCacheDir(), imageFileName);
    mLoggingManager.debug("(* EditProfileFragment *) Image file: " + imageFile);
    return imageFile;
  }

  private Uri getContentUri(File file) {
    // The authority is the package name plus ".provider". FileProvider.getUriForFile throws
    // IllegalArgumentException unless a provider is declared with that authority and covers the
    // file's directory.
    String authority = getContext().getPackageName() + ".provider";
    return FileProvider.getUriForFile(getContext(), authority, file);
  }

  private boolean validate() {
    mNameTextInputLayout.setError(null);

    // The trimmed text is written back, so both the check and the later save see it. For example,
    // "   " becomes "" and fails notEmpty.
    String name = mNameTextInputLayout.getEditText().getText().toString().trim();
    mNameTextInputLayout.getEditText().setText(name);
    if (!ValidationHelper.notEmpty(getContext(), mNameTextInputLayout)) {
      return false;
    }

    return true;
  }

  private void showSuccessMessage(Activity activity) {
    Toast.makeText(activity, R.string.edit_profile_success, Toast.LENGTH_LONG).show();
    popFragment();
  }

  private void showErrorMessage(Activity activity) {
    Toast.makeText(activity, R.string.edit_profile_failure, Toast.LENGTH_LONG).show();
  }

  /**
   * Known name codes are put on the name field; any other code is shown raw in a toast.
   */
  private void showUserErrorMessage(String errorCode, Activity activity) {
    switch (errorCode) {
      case "name-too-short":
        mNameTextInputLayout.setError(getString(R.string.validation_name_too_short));
        break;
      case "name-too-long":
        mNameTextInputLayout.setError(getString(R.string.validation_name_too_long));
        break;
      case "name-exists":
        mNameTextInputLayout.setError(getString(R.string.validation_name_exists));
        break;
      default:
        Toast.makeText(activity, errorCode, Toast.LENGTH_LONG).show();
        break;
    }
  }

}
