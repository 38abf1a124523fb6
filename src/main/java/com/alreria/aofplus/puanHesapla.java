/*
 * Offers two grade calculations on one screen: a weighted average of midterm and final scores, and
 * a score computed by GradeCalculator from correct and wrong answer counts. Each click handler
 * reads its own fields afresh, shows the result in its own TextView and shows an error dialog when
 * the input is rejected.
 */
package com.alreria.aofplus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v7.app.AppCompatActivity;
import unnamed.TextCodec;
import unnamed.DeviceInfo;
import unnamed.GradeCalculator;

public class puanHesapla extends AppCompatActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_puan_hesapla);

    }


    public void tiklaHesapla(View view)
    {

        EditText edit1 = (EditText) findViewById(R.id.editAraSinav);
        EditText edit2 = (EditText) findViewById(R.id.editDonemSonu);

        String s1 = edit1.getText().toString();
        String s2 = edit2.getText().toString();

        // An empty field is replaced by a decoded default before it is parsed.
        s1 = s1.equals("") ? DeviceInfo.decode("") : s1;
        s2 = s2.equals("") ? TextCodec.decode("") : s2;

        Float number1, number2;

        try
        {
            // Float.valueOf throws NumberFormatException for text that is not a number, which
            // shows the dialog and returns early without changing the result.
            number1 = Float.valueOf(s1);
            number2 = Float.valueOf(s2);
        } catch (NumberFormatException e)
        {
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.hatali_giris))
                    .setPositiveButton(R.string.tamam, null)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
            return;
        }

        // Weighted average: 30% midterm, 70% final
        float sonuc = (number1 * 30) / 100 + (number2 * 70) / 100;

        TextView t = (TextView) findViewById(R.id.txtOrtalama);

        // For example, 60 and 80 give 18.0 + 56.0, which is shown as "74.0".
        t.setText(""+sonuc);
    }



    public void tiklaHesapla2(View view)
    {

        EditText edit = (EditText) findViewById(R.id.edtDogru);
        EditText edit2 = (EditText) findViewById(R.id.edtYanlis);

        String dogru = edit.getText().toString();
        String yanlis = edit2.getText().toString();

        TextView t = (TextView) findViewById(R.id.txtOrtalama2);

        GradeCalculator g = new GradeCalculator();
        // calculate receives the raw strings and does its own parsing and checking.
        double notu = g.calculate(dogru, yanlis);

        // A result of exactly -1 marks rejected input, and the dialog adds the yirmiyi_gecemez
        // message.
        if (notu == -1)
        {
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.hatali_giris))
                    .setMessage(getString(R.string.yirmiyi_gecemez))
                    .setPositiveButton(R.string.tamam, new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                    }
                                })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }else
        {
            // Any other value is shown in double form, such as "72.5".
            t.setText("" + notu);
        }

    }

}
