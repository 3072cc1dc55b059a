/*
 * Shows a range of lines from a raw text resource as question and answer pairs, under a banner ad.
 * onCreate reads the start line, end bound, title and a code from the launching intent. The Next
 * and Previous buttons move the shared indice by two within that range and put the line at indice
 * on the question button. The hidden button puts the line after it on the answer button. Each
 * click reopens the resource and reads from its first line, so no reader position carries between
 * clicks, and the ad view follows the activity's resume, pause and destroy calls.
 */
package com.Elrivia.obstetrician;

import android.app.Activity;
import android.graphics.LightingColorFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Suppresses the deprecation warning raised by the getExtras/get casts.
 */
@SuppressWarnings({ "deprecation"})
public class Base extends Activity
    implements View.OnClickListener {
		// Set only by CreateAd; the lifecycle methods check it for null before forwarding calls to
		// it.
		private AdView adView;
	       // Reassigned on a click only while codigo is 0; the reader built on it is closed after
	       // each read.
	       InputStream fraw;
	       // variable is the lowest line index Previous may return to, variablefin the bound Next
	       // may not pass, indice the line currently shown, and codigo decides whether the raw
	       // resource is opened; all stay 0 when the intent has no extras.
	       int variable=0,variablefin=0,indice=0,codigo=0;
	       String titulo="";
	       /** Llamada al ciclo de vida Activity */
	       @Override
	       protected void onCreate(Bundle savedInstanceState) {
	            super.onCreate(savedInstanceState);
	            setContentView(R.layout.base);
	        		// CreateAd must follow setContentView, since it looks up the ad view in the
	        		// inflated layout.
	        		CreateAd();
	        	    // establecemos acciones sobre widgets
	                Button botonSiguiente = (Button)findViewById(R.id.button1);
	        	    botonSiguiente.setOnClickListener(this);
	        	    View botonAnterior = findViewById(R.id.button2);
	       	    	botonAnterior.setOnClickListener(this);
	       	    	Button botonoculto = (Button)findViewById(R.id.button3);
	       	    	botonoculto.setOnClickListener(this);
	       	    	Button preguntas=(Button)findViewById(R.id.button4);
	                preguntas.setOnClickListener(this);
	                View respuestas = findViewById(R.id.button5);
	       	    	respuestas.setOnClickListener(this);
	                TextView  tituloweb = (TextView) findViewById(R.id.textView1);
	       	        // Default heading, overwritten with param3 below when the intent carries
	       	        // extras.
	       	        tituloweb.setText("Preguntas sobre nefrología");
	       	    	// Each background is tinted with a LightingColorFilter, which multiplies every
	       	    	// pixel by the first colour and adds the second.
	       	    	botonSiguiente.getBackground().setColorFilter(new LightingColorFilter(7929871, 7968575));
	       	    	botonAnterior.getBackground().setColorFilter(new LightingColorFilter(3153935, 7968575));
	       	        botonoculto.getBackground().setColorFilter(new LightingColorFilter(15, 16777215));
	       	    	preguntas.getBackground().setColorFilter(new LightingColorFilter(7968575, 7968575));
	       	    	respuestas.getBackground().setColorFilter(new LightingColorFilter(-1, 8388608));
	       	    	Bundle extras = getIntent().getExtras();
	    			if (extras != null) 
	    			{
	    			      // The casts unbox the extras, so a missing param1, param2 or param4 key
	    			      // makes get return null and the unboxing throws.
	    			      variable=(Integer) extras.get("param1");
	    			      indice=variable;
	    			      variablefin=(Integer) extras.get("param2");
	    			      // Raising the bound by two lets Next step once past param2: with
	    			      // param1=10 and param2=20, indice starts at 10 and Next can reach 12, 14
	    			      // and so on up to 22.
	    			      variablefin=variablefin+2;
	    			      titulo=extras.getString("param3");
	    			      codigo=(Integer) extras.get("param4"); 
	    			      tituloweb.setText(titulo);
	    			      
	    			}
	            }
	       // Requests a banner into the layout's adView; the npa=1 extra passed to the AdMob
	       // adapter asks for non-personalised ads, and blocking descendant focus keeps the ad's
	       // child views from taking focus.
	       void CreateAd(){
	       	      //************* CONFIGURACION************************************************
           	    	Bundle extras = new Bundle();
           	    	    	ConsentInformation.getInstance(this);
           	    	          extras.putString("npa", "1");
          	    	 
          	     adView = (AdView) this.findViewById(R.id.adView);
          	       adView.loadAd(new AdRequest.Builder()
                          .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                          .build());
              	       adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
              	       
       }
           	     //*************** FIN CONFIGURACION************************************************           

  @Override
	public void onClick(View v) {
		// Only the navigation and hidden buttons have cases; clicks on the question and answer
		// buttons match none and do nothing.
		int idButton = v.getId();
		switch (idButton) {
		case R.id.button1:
			 {
			 try
		       {
				 // Next only advances while indice is below variablefin, so a click at the bound
				 // changes nothing.
				 if (indice < variablefin)
				 {
					 indice=indice+2;
					 if(codigo==0) fraw = getResources().openRawResource(R.raw.texto);
		  	         // The raw text is decoded as ISO-8859-1, one byte per character.
		  	         InputStreamReader sr = new InputStreamReader(fraw,"iso-8859-1");
		  	         BufferedReader br = new BufferedReader(sr);
		  	         String s = br.readLine();
		  	       for (int i=0; i<indice; i++)
	        	        {
	        		         s = br.readLine();
	        	        }
	        	        br.close();
		  	         Button pregunta2 = (Button)findViewById(R.id.button4);
		  	         pregunta2.setText(s);
		  	         pregunta2 = (Button)findViewById(R.id.button5);
		  	         // The answer button goes back to a placeholder until the hidden button
		  	         // reveals the new answer.
		  	         pregunta2.setText("¿........?"); 
				 }
		       }
		       catch (Exception ex) 
		       {
		    	  // A failure while opening or reading is only logged, and both buttons keep their
		    	  // earlier text.
		    	  Log.e("Ficheros", "Error al leer fichero desde recurso raw");
		       }
			 }
			break;
		case R.id.button2:
			{
				try
			       {	   
					// Previous stops at variable, the start index taken from param1.
					if (indice > variable)
					 {
						 indice=indice-2; 
						 if(codigo==0) fraw = getResources().openRawResource(R.raw.texto);
			  	         InputStreamReader sr = new InputStreamReader(fraw,"iso-8859-1");
			  	         BufferedReader br = new BufferedReader(sr);
			  	         String s = br.readLine();
			  	       for (int i=0; i<indice; i++)
	        	        {
	        		         s = br.readLine();
	        	        }
	        	        br.close();
			  	         Button pregunta2 = (Button)findViewById(R.id.button4);
			  	         pregunta2.setText(s);
			  	         pregunta2 = (Button)findViewById(R.id.button5);
			  	         pregunta2.setText("¿........?"); 
			 	   }
				 }
			       catch (Exception ex) 
			       {
			    	  Log.e("Ficheros", "Error al leer fichero desde recurso raw");
			       }
			}
			break;
		case R.id.button3:
			{
				try
		       {
					 if(codigo==0) fraw = getResources().openRawResource(R.raw.texto);
		  	         InputStreamReader sr = new InputStreamReader(fraw,"iso-8859-1");
		  	         BufferedReader br = new BufferedReader(sr);
		  	         String s = br.readLine();
		  	       // Reading one line further than Next does yields line indice+1, the answer that
		  	       // follows the current question line.
		  	       for (int i=0; i<indice+1; i++)
        	        {
        		         s = br.readLine();
        	        }
        	        br.close();
		  	         Button respuesta = (Button)findViewById(R.id.button5);
		  	         respuesta.setText(s);
				 }
		       catch (Exception ex) 
		       {
		    	  Log.e("Ficheros", "Error al leer fichero desde recurso raw");
		       }
			}
			break;
		}
	} 
		@Override
		public void onResume() {
			super.onResume();
			if (adView != null) {
				adView.resume();
			}
		}
		@Override
		public void onPause() {
			// The ad is paused before the activity's own pause and destroyed before
			// super.onDestroy, the reverse of the order used when resuming.
			if (adView != null) {
				adView.pause();
			}
			super.onPause();
		}
		@Override
		public void onDestroy() {
			if (adView != null) {
				adView.destroy();
			}
			super.onDestroy();
		}	
}
