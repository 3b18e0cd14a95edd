/*
 * Form manager of a detail: keeps the open form (new or loaded by the service), tells whether the
 * one on screen has changes, and saves a new form: completes it with what only the open one has
 * (updateNewFormFields), validates it with the subclass's validator, keeps it, runs onSave() and
 * sends it to the service. Without a service (the child rows of a ficha), only validates and keeps
 * it.
 */
package br.gov.braretro.presenter.impl.detail;

import br.gov.braretro.business.api.ErpBaseCrudService;
import br.gov.braretro.common.utils.CompareUtils;
import br.gov.braretro.common.validation.FormValidator;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;

import java.io.Serializable;

public abstract class ErpBaseDetailManagerImpl<FORM, ID> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null with the no-argument constructor. save then skips the service, and openForm cannot be
     * used.
     */
    protected ErpBaseCrudService<?, FORM, ID, ?> service;

    protected FORM form;

    public ErpBaseDetailManagerImpl() {
    }

    public ErpBaseDetailManagerImpl(ErpBaseCrudService<?, FORM, ID, ?> service) {
        this.service = service;
    }

    /**
     * An empty form, for a new record.
     */
    public abstract FORM createNewForm();

    protected abstract FormValidator<FORM> getValidator();

    public FORM getForm() {
        return form;
    }

    public void setForm(FORM form) {
        this.form = form;
    }

    /**
     * Opens a new form.
     */
    public FORM newForm() {
        form = createNewForm();
        return form;
    }

    /**
     * Opens the form saved with the given key.
     *
     * @throws LoadException when the service does not load it
     */
    public FORM openForm(ID id) {
        try {
            // The open form changes only if load succeeds; on failure the previous one stays.
            form = service.load(id);
        } catch (T10Exception e) {
            // Unchecked so callers need no throws clause; getCause gives back the T10Exception.
            throw new LoadException(e);
        }
        return form;
    }

    /**
     * Whether the form on screen differs from the open one.
     */
    public boolean hasChanges(FORM newForm) {
        return !CompareUtils.isEqual(form, newForm);
    }

    /**
     * Passes to the new form what it does not bring from the screen and the open one has (code,
     * transport data...).
     */
    protected void updateNewFormFields(FORM newForm) {
    }

    /**
     * Runs after the new form has become the open one, before going to the service.
     */
    public void onSave() {
    }

    /**
     * Validates and saves the new form; returns the key the service gave, or null without a
     * service.
     */
    public ID save(FORM newForm) throws T10Exception {
        // Completed before validation, so the validator sees the merged form. A validation failure
        // leaves the previous form open.
        updateNewFormFields(newForm);
        getValidator().validate(newForm);
        // Becomes the open form before the service call, so if the service throws, the manager
        // already holds the unsaved form.
        form = newForm;
        onSave();
        return service == null ? null : service.save(form);
    }

    /**
     * Failure loading a saved form; the cause is the service's exception.
     */
    public static class LoadException extends RuntimeException {

        private static final long serialVersionUID = 1L;

        public LoadException(T10Exception cause) {
            super(cause.getMessage(), cause);
        }

        @Override
        public synchronized T10Exception getCause() {
            return (T10Exception) super.getCause();
        }
    }
}
