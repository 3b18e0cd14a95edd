package br.gov.bradebex.esus;

/**
 * A root view that is handed its presenter after it is created.
 */
public interface RootViewInitialize {

    /**
     * Called after the view is created; until then the view has no presenter to call.
     */
    void initialize(EsusRootPresenter presenter);
}
