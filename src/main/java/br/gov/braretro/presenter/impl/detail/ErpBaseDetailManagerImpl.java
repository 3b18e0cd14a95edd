/*
 * Gerente do formulário de um detalhe: guarda o formulário aberto (novo ou carregado pelo serviço),
 * diz se o da tela tem alterações e grava um formulário novo: completa-o com o que só o aberto tem
 * (updateNewFormFields), valida-o com o validador da subclasse, fica com ele, roda onSave() e o
 * manda ao serviço. Sem serviço (as linhas filhas de uma ficha), só valida e fica com ele.
 */
package br.gov.braretro.presenter.impl.detail;

import br.gov.braretro.business.api.ErpBaseCrudService;
import br.gov.braretro.common.utils.CompareUtils;
import br.gov.braretro.common.validation.FormValidator;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;

import java.io.Serializable;

public abstract class ErpBaseDetailManagerImpl<FORM, ID> implements Serializable {

    private static final long serialVersionUID = 1L;

    protected ErpBaseCrudService<?, FORM, ID, ?> service;

    protected FORM form;

    public ErpBaseDetailManagerImpl() {
    }

    public ErpBaseDetailManagerImpl(ErpBaseCrudService<?, FORM, ID, ?> service) {
        this.service = service;
    }

    /**
     * Um formulário vazio, para um registro novo.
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
     * Abre um formulário novo.
     */
    public FORM newForm() {
        form = createNewForm();
        return form;
    }

    /**
     * Abre o formulário gravado com a chave dada.
     *
     * @throws LoadException quando o serviço não o carrega
     */
    public FORM openForm(ID id) {
        try {
            form = service.load(id);
        } catch (T10Exception e) {
            throw new LoadException(e);
        }
        return form;
    }

    /**
     * Se o formulário da tela difere do aberto.
     */
    public boolean hasChanges(FORM newForm) {
        return !CompareUtils.isEqual(form, newForm);
    }

    /**
     * Passa ao formulário novo o que ele não traz da tela e o aberto tem (código, dados de
     * transporte...).
     */
    protected void updateNewFormFields(FORM newForm) {
    }

    /**
     * Roda depois que o formulário novo passou a ser o aberto, antes de ir ao serviço.
     */
    public void onSave() {
    }

    /**
     * Valida e grava o formulário novo; devolve a chave que o serviço deu, ou nula sem serviço.
     */
    public ID save(FORM newForm) throws T10Exception {
        updateNewFormFields(newForm);
        getValidator().validate(newForm);
        form = newForm;
        onSave();
        return service == null ? null : service.save(form);
    }

    /**
     * Falha ao carregar um formulário gravado; a causa é a exceção do serviço.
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
