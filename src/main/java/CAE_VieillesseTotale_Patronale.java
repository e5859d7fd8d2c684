import com.webobjects.foundation.NSDictionary;

import org.cocktail.papaye.server.calcul.cotisation.CalculCotisationCAE;

public class CAE_VieillesseTotale_Patronale extends CalculCotisationCAE {

	private static final String TAUX = "TXVTOCAP";
	private static final String TAUX_ASSIETTE = "ASVTOCAP";
	
	public CAE_VieillesseTotale_Patronale() {
	}

    public NSDictionary calculer(final NSDictionary parametres) throws Exception {
        try {
            super.calculer(parametres);
            // The monthly base keeps its sign, so a negative base such as -800 is below the exemption.
            effectuerCalcul(TAUX, TAUX_ASSIETTE, preparation().payeBssmois());
            return resultats();
        } catch (Exception e) {
            throw e;
        }
    }

}
