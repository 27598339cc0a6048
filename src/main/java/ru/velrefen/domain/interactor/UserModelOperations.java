/*
 * Declares the asynchronous model contract for the current user's profile, extending
 * MVC.ModelOperations. Every method reports through callbacks rather than return values: a
 * listener typed for that call, plus an MVC.ModelOperationsNew.OnErrorListener. Most success
 * listeners carry no payload and only signal completion. The exceptions are UserInfoListener,
 * which gets a domain UserInfo; SaveInfoListener, which gets a data-layer User; and
 * UserFilesListener, which gets one page of documents.
 */
package ru.velrefen.domain.interactor;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.Document;
import ru.velrefen.domain.models.VerificationData;
import ru.velrefen.domain.models.user.DeviceAddress;
import ru.velrefen.domain.models.user.UserInfo;
import ru.velrefen.modern.data.model.User;
import ru.velrefen.modern.data.network.dto.registration.CodeConfirmationType;

public interface UserModelOperations extends MVC.ModelOperations {
    interface OnEsiaBindListener {
         void onBindListener();
    }
    interface OnEsiaUnBindListener {
        void onUnbindListener();
    }
    interface OnDeleteProfileListener {
        void onDeleteProfile();
    }

    interface UserInfoListener {
        void onUserInfoLoaded(UserInfo userInfo);
    }

    interface VerificationListener {
        void onVerificationChecked();
    }

    interface ActionSuccessListener {
        void onSuccessed();
    }

    interface SaveInfoListener {
        void onInfoSaved(User user);
    }

    interface UserFilesListener {
        /**
         * Along with one page of documents, hasMore tells the caller whether another page can be
         * requested.
         */
        void onUserFilesLoaded(List<Document> documentList, boolean hasMore);
    }

    /**
     * Paged loading: startIndex is the offset of the first document and count is the page size, so
     * the next request would start at startIndex + count while hasMore stays true.
     */
    void getUserFiles(int startIndex,
                      int count, final UserFilesListener listener,
                      MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    void getUserInfo(UserInfoListener userInfoListener,
                     MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    /**
     * Links a device address to the given user id; the saved state comes back as a User object,
     * not a UserInfo.
     */
    void saveUserInfo(long userId,
                      DeviceAddress deviceAddress,
                      final SaveInfoListener saveInfoListener,
                      MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    void updateUserName(final User user,
                        final ActionSuccessListener actionSuccessListener,
                        MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    void updateEmail(String email,
                     final ActionSuccessListener actionSuccessListener,
                     MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    /**
     * Takes a CodeConfirmationType alongside the new phone number, which selects how the change is
     * confirmed.
     */
    void updatePhone(String phone,
                     final CodeConfirmationType type,
                     final ActionSuccessListener actionSuccessListener,
                     MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    void cancelUpdateEmail(final User user,
                           final ActionSuccessListener actionSuccessListener,
                           MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    void autoVerification(VerificationData verificationData,
                          final VerificationListener verificationListener,
                          MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    /**
     * Passes both the user id and a state string for the binding; success is signalled through
     * OnEsiaBindListener with no data.
     */
    void bindEsia(final String userId,
                  final String state,
                  final OnEsiaBindListener listener,
                  MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    void unbindEsia(final OnEsiaUnBindListener listener,
                    MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    void deleteProfile(final OnDeleteProfileListener listener,
                       MVC.ModelOperationsNew.OnErrorListener onErrorListener);

}
