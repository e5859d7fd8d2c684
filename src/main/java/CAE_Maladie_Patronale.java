/*
 * Computes the patronal sickness contribution by passing the TXMACAEP rate code, the ASMACAEP
 * assiette code and the monthly base to the calculation inherited from CalculCotisationCAE.
 */
import com.webobjects.foundation.NSDictionary;

import org.cocktail.papaye.server.calcul.cotisation.CalculCotisationCAE;

public class CAE_Maladie_Patronale extends CalculCotisationCAE {
	private static String TAUX = "TXMACAEP";
	private static String TAUX_ASSIETTE = "ASMACAEP";

	public CAE_Maladie_Patronale() {
		super();
	}

	@Override
	public NSDictionary calculer(NSDictionary parametres) throws Exception {
		try {
			super.calculer(parametres);
			// The monthly base keeps its sign, as in the salarial share.
			effectuerCalcul(TAUX, TAUX_ASSIETTE,preparation().payeBssmois());
			return resultats();
		} catch (Exception e) {
			// Any exception from the inherited steps reaches the caller unchanged.
			throw e;
		}
	}

}
