/*
 * Binds the shared listing row type to this form's row action and row item types, with no extra
 * behavior. The listing view's instantiateRow creates one instance each time it is called.
 */
package br.gov.alnovex.cds.view.impl.root.user.complementarzikamicrocefalia.listing;

import br.gov.alnovex.cds.view.impl.root.user.common.CdsListingRow;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaRowItem;
import br.gov.bradebex.esus.cds.rowaction.FichaComplementarZikaMicrocefaliaRowActionHandler.FichaComplementarZikaMicrocefaliaRowAction;

public class FichaComplementarZikaMicrocefaliaListingRow extends
		CdsListingRow<FichaComplementarZikaMicrocefaliaRowAction, FichaComplementarZikaMicrocefaliaRowItem> {
		
}
