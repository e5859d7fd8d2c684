/*
 * Computes the employee sickness contribution by handing the TXMACAES rate code, the ASMACAES
 * assiette code and the monthly base to CalculCotisationSimple's effectuerCalcul.
 */
import com.webobjects.foundation.NSDictionary;

import org.cocktail.papaye.server.calcul.cotisation.CalculCotisationSimple;

public class CAE_Maladie_Salariale extends CalculCotisationSimple {
	private static String TAUX = "TXMACAES";
	private static String TAUX_ASSIETTE = "ASMACAES";

	public CAE_Maladie_Salariale() {
		super();
	}

	@Override
	public NSDictionary calculer(NSDictionary parametres) throws Exception {
		try {
			super.calculer(parametres);
			// The base is passed with its sign, as in the patronal share.
			effectuerCalcul(TAUX, TAUX_ASSIETTE, preparation().payeBssmois());
			return resultats();
		}
		catch (Exception e) {
			// A failure in either inherited step reaches the caller unchanged, and no results are
			// returned.
			throw e;
		}
	}

}
