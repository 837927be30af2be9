-- Words of each visual dictionary set (_parent = DictionaryMainItems._title): English word with its Portuguese
-- meaning, the card picture (drawable _image) and the sound (asset <_sound>.mp3)
CREATE TABLE DictionarySubItems (_id INTEGER PRIMARY KEY, _parent TEXT, _phrase TEXT, _image TEXT, _sound TEXT);
INSERT INTO DictionarySubItems VALUES (1, 'colors', 'Red - Vermelho', 'red_vd', 'red');
INSERT INTO DictionarySubItems VALUES (2, 'colors', 'Blue - Azul', 'blue_vd', 'blue');
INSERT INTO DictionarySubItems VALUES (3, 'colors', 'Green - Verde', 'green_vd', 'green');
INSERT INTO DictionarySubItems VALUES (4, 'colors', 'Yellow - Amarelo', 'yellow_vd', 'yellow');
INSERT INTO DictionarySubItems VALUES (5, 'house', 'Chair - Cadeira', 'chair_vd', 'chair');
INSERT INTO DictionarySubItems VALUES (6, 'house', 'Table - Mesa', 'table_vd', 'table');
INSERT INTO DictionarySubItems VALUES (7, 'house', 'Door - Porta', 'door_vd', 'door');
INSERT INTO DictionarySubItems VALUES (8, 'school', 'Book - Livro', 'book_vd', 'book');
INSERT INTO DictionarySubItems VALUES (9, 'school', 'Pencil - Lápis', 'pencil_vd', 'pencil');
INSERT INTO DictionarySubItems VALUES (10, 'school', 'Teacher - Professor', 'teacher_vd', 'teacher');
INSERT INTO DictionarySubItems VALUES (11, 'shapes', 'Circle - Círculo', 'circle_vd', 'circle');
INSERT INTO DictionarySubItems VALUES (12, 'shapes', 'Square - Quadrado', 'square_vd', 'square');
INSERT INTO DictionarySubItems VALUES (13, 'shapes', 'Triangle - Triângulo', 'triangle_vd', 'triangle');
