package com.ralleria.prophetekacou.datasource.remote;

import com.google.gson.Gson;
import com.ralleria.prophetekacou.model.Information;
import com.ralleria.prophetekacou.model.LeanCloud;
import com.ralleria.prophetekacou.model.Livre;

import java.util.Collections;

import io.reactivex.Flowable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * LeanCloud REST calls (API 1.1) on the "Livre" and "Information" classes; queries answer
 * {"results":[...]}, and a "where" parameter holds a JSON object of field equalities.
 */
public interface LCService {

    @GET("classes/Livre")
    Flowable<LeanCloud<Livre>> getLivres(@Query("limit") int limit, @Query("skip") int skip);

    @GET("classes/Livre")
    Flowable<LeanCloud<Livre>> getLivresWhere(@Query("where") String where);

    default Flowable<LeanCloud<Livre>> getLivreById(String idLivre) {
        return getLivresWhere(new Gson().toJson(Collections.singletonMap("objectId", idLivre)));
    }

    default Flowable<LeanCloud<Livre>> getLivreByLanguage(String language) {
        return getLivresWhere(new Gson().toJson(Collections.singletonMap("langue", language)));
    }

    @POST("classes/Livre")
    Call<Livre> createLivre(@Body Livre livre);

    @PUT("classes/Livre/{id}")
    Call<Livre> updateLivre(@Path("id") String idLivre, @Body Livre livre);

    @DELETE("classes/Livre/{id}")
    Call<Livre> deleteLivreById(@Path("id") String idLivre);

    /**
     * order: comma list of fields, a leading "-" sorts descending (e.g. "-createdAt").
     */
    @GET("classes/Information")
    Flowable<LeanCloud<Information>> getInformations(@Query("limit") int limit, @Query("skip") int skip, @Query("order") String order);
}
