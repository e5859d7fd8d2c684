import com.webobjects.foundation.NSDictionary;

import org.cocktail.papaye.server.calcul.cotisation.CalculCotisationSimple;

public class CAE_VieillesseTotale_Salariale extends CalculCotisationSimple {
    /** Code du taux des allocations vieillesse deplafonne (part salariale) */
    private static final String TAUX = "TXVTOCAS";
    /** Code l'assiette de sotisation des allocations vieillesse deplafonne (part salariale) */
    private static final String TAUX_ASSIETTE = "ASVTOCAS";
	
	public CAE_VieillesseTotale_Salariale() {
	}

    public NSDictionary calculer(final NSDictionary parametres) throws Exception {
        try {
            super.calculer(parametres);
            // No plafond is set in this class. The base keeps its sign, so a monthly base of -800 is
            // credited.
            effectuerCalcul(TAUX, TAUX_ASSIETTE, preparation().payeBssmois());
            return resultats();
        } catch (Exception e) {
            throw e;
        }
    }

}
