/*
 * Declares loads of company-wide settings: properties, company payment info, legal name, file
 * parameters and an app link. Each takes only a success listener and an error listener, with no
 * input data.
 */
package ru.velrefen.domain.interactor;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.CompanyPaymentInfo;
import ru.velrefen.domain.models.FileParams;
import ru.velrefen.domain.models.Properties;

public interface PropertiesModelOperations extends MVC.ModelOperations {
    void getProperties(PropertiesListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    void getCompanyPaymentInfo(CompanyPaymentInfoListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    void loadLegalName(LegalNameListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    void getFileParams(FileParamsListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);
    void getAppLink(AppLinkListener listener, MVC.ModelOperationsNew.OnErrorListener onErrorListener);

    interface LegalNameListener {
        void onLegalNameLoaded(String name);
    }

    interface PropertiesListener {
        void onPropertiesLoaded(Properties properties);
    }

    interface CompanyPaymentInfoListener {
        void onCompanyPaymentInfoLoaded(CompanyPaymentInfo info);
    }

    interface FileParamsListener {
        void onFileParamsLoaded(FileParams params);
    }

    /**
     * LegalNameListener and AppLinkListener both deliver a bare String; their method names differ,
     * so one class can implement both.
     */
    interface AppLinkListener {
        void onAppLinkLoaded(String appLink);
    }
}
