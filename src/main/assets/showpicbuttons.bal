{"views":[
{"name":"panel1","type":"Panel","parent":"","left":0,"top":0,"width":360,"height":50,"color":-872415232},
{"name":"label1","type":"Label","parent":"panel1","eventName":"lblSave","left":140,"top":0,"width":80,"height":46,"text":"ذخیره","textSize":14,"textColor":-1,"gravity":17},
{"name":"label2","type":"Label","parent":"panel1","eventName":"lblBack","left":288,"top":0,"width":72,"height":50,"text":"بازگشت","textSize":14,"textColor":-1,"gravity":17},
{"name":"label3","type":"Label","parent":"panel1","eventName":"lblShare","left":140,"top":0,"width":80,"height":50,"text":"اشتراک","textSize":14,"textColor":-1,"gravity":17}
]}
