/*
 * A broadcast receiver that dispatches by intent action to one of the two callbacks; a null intent
 * triggers neither.
 */
package app.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class PushReceiver(
   
val onPushReceive: () -> Unit,
   
val onUrlReceive: (String) -> Unit
   
) : BroadcastReceiver() {


    
override fun onReceive(context: Context?, intent: Intent?) {
        
if (intent?.action == "RECEIVE_URL") {
            
// A missing extras bundle or url key gives an empty string instead of null.
val url = intent.extras?.getString("url") ?: ""
            
onUrlReceive(url)
       
}
        
if (intent?.action == "RECEIVE_PUSH") {
            
onPushReceive()
        
}
    
}
}
