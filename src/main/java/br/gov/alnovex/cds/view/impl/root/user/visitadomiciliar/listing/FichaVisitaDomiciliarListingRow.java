/*
 * Row widget for the visit listing grid; it only binds CdsListingRow to the row action and row
 * item types and adds no behavior.
 */
package br.gov.alnovex.cds.view.impl.root.user.visitadomiciliar.listing;

import br.gov.alnovex.cds.view.impl.root.user.common.CdsListingRow;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarRowItem;
import br.gov.bradebex.esus.cds.rowaction.FichaVisitaDomiciliarRowActionHandler;

public class FichaVisitaDomiciliarListingRow  extends CdsListingRow<FichaVisitaDomiciliarRowActionHandler.FichaVisitaDomiciliarRowAction,
																	FichaVisitaDomiciliarRowItem> {


}
