/*
 * Runs a random quiz over a range of lines of a raw text resource, under a banner ad. onCreate
 * takes the start line, end bound and title from the intent. Each click on button1 picks an unused
 * even line in that range, shows it as the question and keeps the following line in respuestas2,
 * which button2 later reveals. numeros and sacadas record which questions have been drawn, button3
 * closes the screen, and the ad view follows the activity's resume, pause and destroy calls.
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
import android.widget.Toast;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

@SuppressWarnings({ "deprecation"})
public class random extends Activity
    implements View.OnClickListener {
	private AdView adView;
	Button botonSiguiente,botonoculto;
	View botonAnterior;
	 Button preguntas;
	    View respuestas;
	    Button pregunta2,respuesta;
    	TextView textView,tituloweb;
	       InputStream fraw;
	       // empezar becomes 1 on the first button1 click, after which button2 may reveal
	       // respuestas2; variable and variablefin bound the line indices that can be drawn.
	       int variable=0,variablefin=0,empezar=0,codigo=0,indice=0;
		String titulo="";
		// respuestas2 holds the answer to the last drawn question; letras is the line buffer
		// reused while reading.
		String respuestas2="Primero selecciona una pregunta",letras="";
		int[] numeros= new int[2000];
		// sacadas counts how many questions have been drawn so far.
		int sacadas=0;
	       /** Llamada al ciclo de vida Activity */
	       @Override
	       protected void onCreate(Bundle savedInstanceState) {
	            super.onCreate(savedInstanceState);
	            setContentView(R.layout.random);	 
        		CreateAd();
        	    // establecemos acciones sobre widgets
	                botonSiguiente = (Button)findViewById(R.id.button1);
        	    	botonSiguiente.setOnClickListener(this);
        	    	botonAnterior = findViewById(R.id.button2);
       	    	    botonAnterior.setOnClickListener(this);
       	    		botonoculto = (Button)findViewById(R.id.button3);
       	    		botonoculto.setOnClickListener(this);
       	    		preguntas=(Button)findViewById(R.id.button4);
       	    		preguntas.setOnClickListener(this);
       	    		respuestas = findViewById(R.id.button5);
       	    		respuestas.setOnClickListener(this);
       	            textView = (TextView) findViewById(R.id.textView1);
       	        	// textView and tituloweb both refer to the same textView1 view.
       	        	tituloweb = (TextView) findViewById(R.id.textView1);
     	    	    preguntas.getBackground().setColorFilter(new LightingColorFilter(7968575, 7968575));
     	    		respuestas.getBackground().setColorFilter(new LightingColorFilter(-1, 8388608));
     	    		botonSiguiente.getBackground().setColorFilter(new LightingColorFilter(7929871, 7968575));
     	    		botonAnterior.getBackground().setColorFilter(new LightingColorFilter(3153935, 7968575));
     	    		botonoculto.getBackground().setColorFilter(new LightingColorFilter(15, 16777215));
     	    	Bundle extras = getIntent().getExtras();
    			if (extras != null) 
    			{
    			      // param2 is used as given here, so draws reach at most variablefin-1.
    			      variable=(Integer) extras.get("param1");
    			      indice=variable;
    			      variablefin=(Integer) extras.get("param2");
    			      titulo=extras.getString("param3");
    			      codigo=(Integer) extras.get("param4"); 
    			      tituloweb.setText(titulo);
    			   }
    			else{
    				for (int j=0;j<variablefin;j++)
    				{
    				numeros[j]=0;
    				}
    			}
	       }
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
		      int idButton = v.getId();
 	       switch (idButton) {
 	        	case R.id.button1:
 	        		{
 	        			{
 	        				try
 	        		       {
 	        					// Set even when the draw limit has been reached, so button2 still
 	        					// shows the last stored answer.
 	        					empezar=1; 
 	        					// The draw stops after (variablefin/2)-20 questions, or once every question
 	        					// from variable up to variablefin has been drawn. Example: variablefin=100
 	        					// allows 30 questions.
 	        					if (sacadas==(variablefin/2)-20 || sacadas>=(variablefin-variable+1)/2)
 	        					{
 	        						// With variable=10 and variablefin=50 the second test allows
 	        						// (50-10+1)/2 = 20, the number of even lines from 10 to 48,
 	        						// but the first test ends the draw at 50/2-20 = 5.
 	        						Log.i(null, "Fin");
 	        						Toast.makeText(this, "Fin de preguntas", Toast.LENGTH_LONG).show();
 	        					}
 	        					else
 	        					{
 	        					// elige una pregunta (posición par) que aún no haya salido
 	        					for(boolean elegida=false ; !elegida ;)
 	        					{
 	        						// Retries until it finds an even line index from variable up to
 	        						// variablefin that has not been marked.
 	        						indice =variable+(int)(Math.random()*(variablefin-variable));
 	        						Log.i(null,"------>>>> "+indice);
 	        		    			if ((indice%2==0)&&(numeros[indice]==0))
 	        		    			{
 	        		    				// Each drawn index is marked with 1; unused slots stay 0.
 	        		    				numeros[indice]=1;
 	        		    				sacadas++;
 	        		    				elegida=true;
 	        		    			}
 	        					}
 	        					// The resource is reopened for every draw because each read starts
 	        					// at the first line and the stream is closed at the end.
 	        					fraw = getResources().openRawResource(R.raw.texto);
 	        					InputStreamReader sr = new InputStreamReader(fraw,"iso-8859-1");
 			  	         		BufferedReader br = new BufferedReader(sr);
 			  	         		Log.i(null,"------ "+indice +" --- " +letras);
 			  	         		// The first read plus indice more leaves letras on zero-based line
 			  	         		// indice, the question.
 			  	         		letras = br.readLine();
 			  	         		for (int i=0; i<indice; i++)
 			  	         		{
 			  	         			letras = br.readLine();
 			  	         		}
 			  	         		pregunta2 = (Button)findViewById(R.id.button4);
 			  	         		pregunta2.setText(letras);
 			  	         		// This single extra read takes line indice+1, the answer paired
 			  	         		// with the question.
 			  	         		for (int i=0; i<1; i++)
 			  	         		{
 			  	         			letras = br.readLine();
 			  	         			Log.i(null,"------> "+indice +" --- " +letras);
 			  	         		}
 			  	         		// The answer is held back and the answer button shows a
 			  	         		// placeholder until button2 is clicked.
 			  	         		respuestas2=letras;
 			  	         		respuesta = (Button)findViewById(R.id.button5);
 			  	         		respuesta.setText("¿........?"); 
 			  	         		br.close();
 			  					fraw.close(); 
 	        				}
 	        		       }
 	        		       catch (Exception ex) 
 	        		       {
 	        		    	  // A failure while reading is only logged; the index stays marked in
 	        		    	  // numeros and counted in sacadas.
 	        		    	  Log.e("Ficheros", "Error al leer fichero desde recurso raw");
 	        		       }
 	        			 }
 	        			
 	        		}
 	        		break;
 	        	case R.id.button2:
 	        		{
 	        			// Before the first button1 click respuestas2 still holds the prompt to
 	        			// pick a question, and nothing is shown.
 	        			if (empezar==1){
 	        			respuesta = (Button)findViewById(R.id.button5);
	  	         		respuesta.setText(respuestas2);}
 	        		}
 	        		break;
 	        	case R.id.button3:
 	        		{
	        				// Closing the screen discards numeros and sacadas, so a new launch
	        				// starts with no questions drawn.
	        				finish();	        			
 	        		}
 	        		break;
 	        } // fin switch 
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
			// Pause and destroy reach the ad before the superclass call, while resume reaches it
			// after.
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
